/*
 * Implements IUnimpService as a no-op that only logs. init logs at debug level, and every other
 * operation except getSDKVersion logs a warning. Boolean checks return false, and getSDKVersion
 * returns a fixed placeholder. Nothing is stored, so the methods may be called in any order and
 * any number of times.
 */
package com.evteren.uniapp

import android.app.Activity
import android.content.Context
import android.util.Log

/**
 * Empty implementation for international version
 * Used when UniMP features are not available
 */
class UnimpServiceEmpty : IUnimpService {

    companion object {
        /**
         * Shared log tag for every message this class writes.
         */
        private const val TAG = "UnimpServiceEmpty"
    }

    override fun init(context: Context) {
        Log.d(TAG, "UniMP service is not available in international version")
    }

    override fun openUniMP(activity: Activity, appId: String, path: String?) {
        Log.w(TAG, "openUniMP called but service is not available")
    }

    override fun preloadUniMP(appId: String) {
        Log.w(TAG, "preloadUniMP called but service is not available")
    }

    override fun releaseWgtToRunPath(context: Context, appId: String, wgtPath: String): Boolean {
        Log.w(TAG, "releaseWgtToRunPath called but service is not available")
        // Always false, so callers must not expect the WGT at its run path.
        return false
    }

    override fun isUniMPExist(appId: String): Boolean {
        Log.w(TAG, "isUniMPExist called but service is not available")
        return false
    }

    override fun closeUniMP(activity: Activity, appId: String) {
        Log.w(TAG, "closeUniMP called but service is not available")
    }

    override fun getSDKVersion(): String {
        return "N/A (International Version)"
    }

    override fun sendUniMPEvent(uniMPInstance: Any, event: String, data: Any?) {
        Log.w(TAG, "sendUniMPEvent called but service is not available")
    }
}

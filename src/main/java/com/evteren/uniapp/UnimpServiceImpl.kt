/*
 * Answers every IUnimpService call without running a mini-program: each call writes a log line
 * under TAG, and the query methods return fixed values. UnimpServiceProvider creates this class by
 * reflection when the DCUniMPSDK class is on the classpath, which relies on its public no-argument
 * constructor.
 */
package com.evteren.uniapp

import android.app.Activity
import android.content.Context
import android.util.Log

class UnimpServiceImpl : IUnimpService {

    companion object {
        private const val TAG = "UnimpServiceImpl"
    }

    /**
     * init logs at debug level, while every other call logs a warning.
     */
    override fun init(context: Context) {
        Log.d(TAG, "UniMP service is not available in international version")
    }

    override fun openUniMP(activity: Activity, appId: String, path: String?) {
        Log.w(TAG, "openUniMP called but service is not available in international version")
    }

    override fun preloadUniMP(appId: String) {
        Log.w(TAG, "preloadUniMP called but service is not available in international version")
    }

    /**
     * Returning false tells callers the wgt package was not released, so they cannot go on to open
     * it.
     */
    override fun releaseWgtToRunPath(context: Context, appId: String, wgtPath: String): Boolean {
        Log.w(TAG, "releaseWgtToRunPath called but service is not available in international version")
        return false
    }

    /**
     * Every appId is reported as absent.
     */
    override fun isUniMPExist(appId: String): Boolean {
        Log.w(TAG, "isUniMPExist called but service is not available in international version")
        return false
    }

    override fun closeUniMP(activity: Activity, appId: String) {
        Log.w(TAG, "closeUniMP called but service is not available in international version")
    }

    /**
     * A fixed text rather than a version number, so callers should not parse it.
     */
    override fun getSDKVersion(): String {
        return "N/A (International Version)"
    }

    override fun sendUniMPEvent(uniMPInstance: Any, event: String, data: Any?) {
        Log.w(TAG, "sendUniMPEvent called but service is not available in international version")
    }
}

/*
 * Supplies a do-nothing IUnimpCompat that UnimpCompatProvider falls back to when loading
 * UnimpCompatImpl by reflection throws. Queries answer false, openUniMP yields null, and every
 * void operation returns without effect. Callers must treat these results as "unavailable" rather
 * than as errors.
 */
package com.evteren.uniapp

import android.content.Context
import android.content.Intent

/**
 * Empty implementation used when UnimpCompatImpl cannot be loaded
 */
class UnimpCompatEmpty : IUnimpCompat {
    override fun releaseWgtToRunPath(
        appId: String,
        config: Any,
        callback: ((Int, String) -> Unit)?
    ): Boolean {
        // Still reports through the callback, with -1 and a message, so callers waiting on it are
        // not left hanging.
        callback?.invoke(-1, "UniMP not supported")
        return false
    }

    override fun startActivityForUniMPTask(appId: String, intent: Intent) {}

    override fun startActivityForUniMPTask(
        appId: String,
        intent: Intent,
        requestCode: Int,
        resultCode: Int
    ) {}

    override fun invokeMethod(obj: Any?, methodName: String, vararg params: Any?) {
    }

    override fun openUniMP(context: Context, appId: String, config: Any?): Any? {
        return null
    }

    override fun showUniMP(uniMPInstance: Any) {}

    override fun closeUniMP(uniMPInstance: Any) {}

    override fun sendUniMPEvent(uniMPInstance: Any, event: String, data: Any): Boolean {
        return false
    }

    override fun setOnUniMPEventCallBack(sdk: Any?, function: (String, String, Any?, Any?) -> Unit) {
    }

    override fun isExistsApp(appId: String): Boolean {
        return false
    }

    override fun isInitialized(): Boolean {
        return false
    }

    override fun isUniMPRunning(uniMPInstance: Any): Boolean {
        return false
    }
}

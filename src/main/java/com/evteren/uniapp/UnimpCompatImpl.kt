/*
 * Implements IUnimpCompat with stubs. Releasing a WGT fails, lookups and state checks return
 * false, and openUniMP and invokeMethod return null, while show, close, callback registration and
 * task starts do nothing. UnimpCompatProvider creates this class by name, so its fully qualified
 * name and public no-argument constructor must stay as they are.
 */
package com.evteren.uniapp

import android.content.Context
import android.content.Intent

/**
 * Empty implementation for international version
 */
class UnimpCompatImpl : IUnimpCompat {
    override fun releaseWgtToRunPath(
        appId: String,
        config: Any,
        callback: ((Int, String) -> Unit)?
    ): Boolean {
        // Failure is reported both through the optional callback, with code -1, and through the
        // false return value.
        callback?.invoke(-1, "UniMP not supported in international version")
        return false
    }

    override fun invokeMethod(obj: Any?, methodName: String, vararg params: Any?): Any? {
        return null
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

    override fun startActivityForUniMPTask(appId: String, intent: Intent) {
    }

    override fun startActivityForUniMPTask(
        appId: String,
        intent: Intent,
        requestCode: Int,
        resultCode: Int
    ) {
    }
}

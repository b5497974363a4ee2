/*
 * Gives callers static entry points that forward to UnimpCompatProvider's implementation, plus
 * reflective access to the DCloud SDK singleton. Task starts are skipped for a null or empty
 * appId, and the SDK lookup returns null when the SDK class is absent.
 */
package com.evteren.uniapp

import android.content.Intent

/**
 * UniMP Manager Compatibility Class
 * Provides unified calling interface
 */
object UnimpManagerCompat {

    fun startActivityForUniMPTask(appId: String?, intent: Intent) {
        // isNullOrEmpty lets Kotlin smart-cast appId to a non-null String for the call below.
        if (!appId.isNullOrEmpty()) {
            UnimpCompatProvider.getCompat().startActivityForUniMPTask(appId, intent)
        }
    }

    fun startActivityForUniMPTask(
        appId: String?,
        intent: Intent,
        requestCode: Int,
        resultCode: Int
    ) {
        if (!appId.isNullOrEmpty()) {
            UnimpCompatProvider.getCompat().startActivityForUniMPTask(
                appId,
                intent,
                requestCode,
                resultCode
            )
        }
    }

    /**
     * Get DCUniMPSDK instance
     */
    fun getDCUniMPSDKInstance(): Any? {
        return try {
            val clazz = Class.forName("io.dcloud.feature.sdk.DCUniMPSDK")
            val method = clazz.getMethod("getInstance")
            // getInstance is static, so it is invoked with a null receiver; any reflection failure
            // yields null.
            method.invoke(null)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Call method on object via reflection
     */
    fun invokeMethod(obj: Any?, methodName: String, vararg params: Any?): Any? {
        return UnimpCompatProvider.getCompat().invokeMethod(obj, methodName, *params)
    }

    /**
     * Set event callback
     */
    fun setOnUniMPEventCallBack(sdk: Any?, function: (String, String, Any?, Any?) -> Unit) {
        UnimpCompatProvider.getCompat().setOnUniMPEventCallBack(sdk, function)
    }

    /**
     * Answer a mini-program call through the SDK's JS callback object
     */
    fun invokeJSCallback(jsCallback: Any?, data: Any?) {
        // Calls a method named invoke with data as its single argument.
        invokeMethod(jsCallback, "invoke", data)
    }
}

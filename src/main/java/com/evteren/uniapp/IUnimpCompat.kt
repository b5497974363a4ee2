/*
 * Abstracts UniMP operations behind untyped parameters, so callers compile without the SDK's
 * classes. UnimpCompatProvider picks the implementation at runtime, and both shown implementations
 * are stubs that return false or null, or do nothing. Instances, configs and SDK handles are
 * passed as Any, so callers must supply objects of the type the chosen implementation expects.
 */
package com.evteren.uniapp

import android.content.Context
import android.content.Intent

/**
 * UniMP Compatibility Layer Interface
 * Used to abstract the differences between international and domestic versions
 */
interface IUnimpCompat {
    /**
     * The callback takes a numeric code and a message, and both stubs report -1 through it.
     */
    fun releaseWgtToRunPath(
        appId: String,
        config: Any,
        callback: ((Int, String) -> Unit)? = null
    ): Boolean

    fun startActivityForUniMPTask(appId: String, intent: Intent)

    fun startActivityForUniMPTask(
        appId: String,
        intent: Intent,
        requestCode: Int,
        resultCode: Int
    )

    fun invokeMethod(obj: Any?, methodName: String, vararg params: Any?): Any?

    /**
     * 打开UniMP应用
     */
    fun openUniMP(context: Context, appId: String, config: Any? = null): Any?

    /**
     * 显示UniMP
     */
    fun showUniMP(uniMPInstance: Any)

    /**
     * 关闭UniMP
     */
    fun closeUniMP(uniMPInstance: Any)

    /**
     * 发送事件给UniMP
     */
    fun sendUniMPEvent(uniMPInstance: Any, event: String, data: Any): Boolean

    /**
     * 设置事件回调
     */
    fun setOnUniMPEventCallBack(sdk: Any?, function: (String, String, Any?, Any?) -> Unit)

    /**
     * 检查应用是否存在
     */
    fun isExistsApp(appId: String): Boolean

    /**
     * 检查SDK是否已初始化
     */
    fun isInitialized(): Boolean

    /**
     * 检查UniMP是否正在运行
     */
    fun isUniMPRunning(uniMPInstance: Any): Boolean
}

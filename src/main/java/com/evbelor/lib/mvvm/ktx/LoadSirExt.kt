/*
 * Copies the callbacks registered on the default LoadSir into another builder. It reaches them by
 * reflection on the private builder field and the getCallbacks method.
 */
package com.evbelor.lib.mvvm.ktx

import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir

/**
 * 将默认 LoadSir 中配置的 callback 添加到当前 Builder
 */
fun LoadSir.Builder.extendDefaultCallbacks(): LoadSir.Builder {
    return try {
        val default = LoadSir.getDefault()
        val builderField = LoadSir::class.java.getDeclaredField("builder").apply {
            isAccessible = true
        }
        val defaultBuilder = builderField.get(default) as LoadSir.Builder

        // 当前 Builder 就是默认 Builder 时无需复制
        if (this != defaultBuilder) {
            val callbacksField =
                LoadSir.Builder::class.java.getDeclaredMethod("getCallbacks").apply {
                    isAccessible = true
                }
            val callbacks = callbacksField.invoke(defaultBuilder)
            if (callbacks is List<*>) {
                callbacks.forEach { cb ->
                    if (cb is Callback) {
                        // Only Callback entries are added, and any other list items are skipped.
                        this.addCallback(cb)
                    }
                }
            }
        }
        this
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}

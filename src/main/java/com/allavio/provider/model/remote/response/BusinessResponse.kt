package com.allavio.provider.model.remote.response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 请求成功时的回调
 * @param successBlock suspend CoroutineScope.(T?) -> Unit? 请求成功时的回调
 */
suspend fun <T> BusinessResponse<T?>.doSuccess(successBlock: (suspend CoroutineScope.(T?) -> Unit)? = null): BusinessResponse<T?> {
    return coroutineScope {
        // Only 200 counts as success; data may still be null.
        if (code == 200) {
            successBlock?.invoke(this, data)
        }
        this@doSuccess
    }
}

/**
 * 请求业务失败时的回调 （自定义状态码错误回调）
 * @param errorBlock suspend CoroutineScope.(String) -> Unit? 请求失败时的回调
 */
suspend fun <T> BusinessResponse<T?>.doError(errorBlock: (suspend CoroutineScope.(String) -> Unit)? = null): BusinessResponse<T?> {
    return coroutineScope {
        // Every other code, even other 2xx, goes to errorBlock; returning the receiver allows
        // chaining with doSuccess.
        if (code != 200) {
            errorBlock?.invoke(this, message)
        }
        this@doError
    }
}

/**
 * Reply of the business API: `code` 200 is success.
 */
class BusinessResponse<out T>(val code: Int, val message: String, val data: T) {
    val success: Boolean
        get() = code == 200
}

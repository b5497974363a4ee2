/*
 * Wraps business API replies in BaseResponse, where code 200 means success, and adds suspend
 * helpers that each return the same response so they can be chained.
 */
@file:JvmName("BaseResponseKt")

package com.evbelor.lib.mvvm.data.response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 关于对功能性函数的抽离封装
 */

/**
 * 请求成功时回调
 * @param successBlock 请求成功时执行的逻辑
 */
suspend fun <T> BaseResponse<T>.doSuccess(successBlock: (suspend CoroutineScope.(T?) -> Unit)? = null): BaseResponse<T> {
    // coroutineScope returns only after any coroutines the block launches have finished.
    coroutineScope {
        if (code == 200) {
            successBlock?.invoke(this, data)
        }
    }
    return this
}

/**
 * 请求错误时回调
 * @param errorBlock 请求错误时执行的逻辑
 */
suspend fun <T> BaseResponse<T>.doError(errorBlock: (suspend CoroutineScope.(msg: String?) -> Unit)? = null): BaseResponse<T> {
    coroutineScope {
        if (code != 200) {
            errorBlock?.invoke(this, message)
        }
    }
    return this
}

/**
 * Reply of the business API: `code` 200 is success.
 */
class BaseResponse<T>(val code: Int, val message: String?, val data: T) {
    val success: Boolean
        get() = code == 200
}

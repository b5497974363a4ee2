package com.evbelor.lib.mvvm.data.response

/**
 * Reply of the server: [code] 200 is success, [message] tells what went wrong, [data] is the
 * payload.
 */
data class BaseResponse<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null
)

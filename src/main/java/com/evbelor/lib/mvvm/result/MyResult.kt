/*
 * Holds either successful data or an exception. Error extends MyResult<Nothing>, so it fits any
 * MyResult<T>.
 */
package com.evbelor.lib.mvvm.result

sealed class MyResult<out T : Any> {
    /**
     * 成功, 封装了返回的数据 [data]
     */
    data class Success<out T : Any>(val data: T) : MyResult<T>()

    /**
     * 失败
     * @param exception 失败的异常对象
     */
    data class Error(val exception: Exception) : MyResult<Nothing>()

    /**
     * Overrides the data-class strings with shorter labelled forms.
     */
    override fun toString(): String {
        return when(this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}

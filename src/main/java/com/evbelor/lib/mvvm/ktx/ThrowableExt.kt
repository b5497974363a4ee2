/*
 * Turns a throwable into a localized message for the user. Device connectivity is checked first,
 * and then the exception type is tested in a fixed order. The first match picks a string resource.
 */
package com.evbelor.lib.mvvm.ktx

import android.content.Context
import com.google.gson.JsonParseException
import com.evbelor.lib.mvvm.exception.NoNetworkException
import com.allavio.base.data.exception.CustomException
import com.allavio.base.utils.NetWorkCheckUtils
import hprt.com.evteren.R
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException

/**
 * 根据异常信息返回相应的异常提示
 */
fun Throwable.dispatchNetExceptionMsg(context: Context) : String {
    // Connectivity is checked before the type, so any throwable raised while offline gets the
    // offline message.
    if (!NetWorkCheckUtils.isNetworkAvailable(context)) {
        return context.getString(R.string.base_un_connect_net)
    } else if (this is NoNetworkException) {
        return context.getString(R.string.net_exception_is_not_connected)
    } else if (this is SocketTimeoutException) {
        return context.getString(R.string.net_exception_connection_timeout)
    } else if (this is InterruptedIOException) {
        return context.getString(R.string.net_exception_connection_interrupted)
    } else if (this is ConnectException) {
        return context.getString(R.string.net_exception_connect_error)
    } else if (this is UnknownHostException) {
        return context.getString(R.string.net_exception_un_know_server)
    } else if (this is NoRouteToHostException) {
        return context.getString(R.string.net_exception_unable_to_connect_server)
    } else if (this is JsonParseException ||
                this is JSONException ||
                this is ParseException) {
        return context.getString(R.string.net_exception_data_parsing_error)
    } else if (this is CustomException) {
        // Uses the exception's msgId as a string resource id.
        return context.getString(msgId)
    } else {
        // Falls back to the throwable's own message, or to fixed text when that is null.
        return message ?: "UnKnow Error"
    }
}

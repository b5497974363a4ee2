/*
 * Turns any Throwable into a user-facing message, mostly read from app string resources through
 * App.CONTEXT. A single when expression matches the exception type in order, and the first
 * matching branch wins. Network, parsing, file and token failures each map to a fixed resource.
 * Custom exceptions supply their own text, a resource id, or a resource id with format arguments.
 * The result is checked once more, and empty text is replaced by the generic unknown-error
 * resource.
 */
package com.allavio.print.utils

import com.google.gson.JsonParseException
import com.lzy.okgo.exception.HttpException
import com.allavio.base.data.exception.CustomDynamicDataException
import com.allavio.base.data.exception.CustomException
import com.allavio.base.data.exception.CustomNetCodeException
import com.allavio.base.data.exception.NetCodeException
import com.allavio.base.data.exception.NetUnAvailableException
import com.allavio.base.data.exception.NoNetworkException
import com.allavio.base.data.exception.TokenException
import com.allavio.base.utils.StringUtils
import com.allavio.provider.common.App

import hprt.com.evteren.R

import java.io.FileNotFoundException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import org.json.JSONException

class ErrorUtils {
    companion object {
        fun getErrorInfo(e: Throwable): String {
            // Branch order matters: SocketTimeoutException is itself an InterruptedIOException,
            // and CustomNetCodeException is tested before NetCodeException, so such an instance
            // never reaches that later branch.
            val error = when (e) {
                is NoNetworkException -> { //无网络异常
                    App.CONTEXT.getString(R.string.base_un_connect_net)
                }
                is NetUnAvailableException -> {
                    App.CONTEXT.getString(R.string.base_un_available_connect_net)
                }

                is SocketTimeoutException, is InterruptedIOException -> {//连接超时异常
                    App.CONTEXT.getString(R.string.base_connect_net_timeout)
                }
                is ConnectException, is UnknownHostException -> { // 连接异常
                    App.CONTEXT.getString(R.string.base_connect_net_exception)
                }
                is HttpException -> {
                    App.CONTEXT.getString(R.string.base_http_exception)
                }
                is JsonParseException, is JSONException, is ParseException -> {//解析异常
                    App.CONTEXT.getString(R.string.base_parse_exception)
                }
                is NoRouteToHostException -> {
                    App.CONTEXT.getString(R.string.base_no_route_to_host_exception)
                }
                is CustomNetCodeException -> {
                    // Text from the exception wins; the resource id is used only when msg is
                    // empty.
                    if (StringUtils.isEmpty(e.msg)) {
                        App.CONTEXT.getString(e.msgId)
                    } else {
                        e.msg
                    }
                }
                is NetCodeException -> {
                    e.msg
                }
                is CustomException -> {
                    App.CONTEXT.getString(e.msgId)
                }
                is CustomDynamicDataException -> {
                    // With no format arguments the resource is read plain; otherwise each list
                    // entry fills one placeholder in order, e.g. data ["3"] puts 3 into the first
                    // placeholder.
                    if (e.data == null || e.data.isEmpty()) {
                        App.CONTEXT.getString(e.msgId)
                    } else {
                        App.CONTEXT.getString(e.msgId, *e.data.toTypedArray())
                    }
                }
                // 空指针
                is NullPointerException -> e.message.orEmpty()

                is FileNotFoundException -> {
                    App.CONTEXT.getString(R.string.base_file_no_found_exception)
                }
                is TokenException -> {
                    App.CONTEXT.getString(R.string.base_login_data_unavailable)
                }
                else -> {
                    // Unmapped types fall back to the throwable's toString, which gives the class
                    // name plus any message.
                    e.toString()
                }
            }
            // An empty result, such as a NullPointerException whose null message became an empty
            // string, is replaced by the generic unknown-error text.
            return if (StringUtils.isEmpty(error)) {
                App.CONTEXT.getString(R.string.base_un_know_exception)
            } else {
                error!!
            }
        }
    }
}

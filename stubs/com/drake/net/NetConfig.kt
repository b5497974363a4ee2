// Stand-in for the unserved drake Net library: the global settings (host, OkHttp client, default
// converter, request interceptor) that every request of the stand-in reads.
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

object NetConfig {
    /** Base address that relative request paths are resolved against. */
    var host: String = ""
    var app: Context? = null
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = NetConverter.DEFAULT
    var requestInterceptor: RequestInterceptor? = null

    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder = OkHttpClient.Builder()) {
        this.host = host
        if (context != null) app = context.applicationContext ?: context
        okHttpClient = config.build()
    }
}

// Stand-in for the unserved drake Net library: an OkHttp interceptor that logs each exchange
// (method, URL, status, time) to logcat when enabled.
package com.drake.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LogRecordInterceptor(private val enabled: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enabled) return chain.proceed(request)
        val start = System.nanoTime()
        Log.d("NetLog", "--> ${request.method} ${request.url}")
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d("NetLog", "<-- failed ${request.url}: $e")
            throw e
        }
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d("NetLog", "<-- ${response.code} ${request.url} (${ms}ms) ${response.peekBody(4096).string()}")
        return response
    }
}

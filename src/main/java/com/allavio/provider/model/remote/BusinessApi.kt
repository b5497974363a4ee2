package com.allavio.provider.model.remote

import com.allavio.provider.model.remote.interceptor.HeaderInterceptor
import com.blankj.utilcode.util.GsonUtils
import com.evbelor.lib.mvvm.data.network.Url
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Calls of the business API behind the service interfaces: each sends its fields to a path on
 * `Url.businessUrl` (read at each call) and reads the reply as JSON.
 */
object BusinessApi {

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** Posts [body] as JSON; [language] goes in the `language` header when given. */
    suspend inline fun <reified T> post(path: String, body: Any?, language: String? = null): T =
        call(path, GsonUtils.toJson(body ?: emptyMap<String, Any>()).toRequestBody(JSON), language,
            object : TypeToken<T>() {}.type)

    /** Posts text fields and files as a multipart form. */
    suspend inline fun <reified T> multipart(
        path: String, fields: Map<String, RequestBody>, vararg files: MultipartBody.Part
    ): T {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { (name, value) -> builder.addFormDataPart(name, null, value) }
        files.forEach { builder.addPart(it) }
        return call(path, builder.build(), null, object : TypeToken<T>() {}.type)
    }

    /** Fetches [url] (absolute, or a path on the business host) and hands its body on unread. */
    suspend fun download(url: String): ResponseBody = withContext(Dispatchers.IO) {
        val response = client.newCall(Request.Builder().url(absolute(url)).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} $url")
        }
        response.body!!
    }

    @PublishedApi
    internal val JSON = "application/json; charset=utf-8".toMediaType()

    @PublishedApi
    internal suspend fun <T> call(path: String, body: RequestBody, language: String?, type: Type): T =
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(absolute(path)).post(body)
            if (language != null) request.header("language", language)
            client.newCall(request.build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} $path")
                GsonUtils.fromJson<T>(response.body!!.string(), type)
            }
        }

    private fun absolute(path: String): String =
        if (path.startsWith("http")) path else Url.businessUrl.value + path
}

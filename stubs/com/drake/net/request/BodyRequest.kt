// Stand-in for the unserved drake Net library: a request with a body (POST and the like): a JSON
// body (Gson for maps), or form fields, sent as multipart when a file is among them.
package com.drake.net.request

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

open class BodyRequest : BaseRequest() {
    override var method: Method = Method.POST
    private var json: String? = null
    private val params = ArrayList<Pair<String, Any>>()

    fun json(body: String?) {
        json = body
    }

    fun json(body: Map<*, *>?) {
        json = body?.let { Gson().toJson(it) }
    }

    fun json(body: JSONObject?) {
        json = body?.toString()
    }

    fun json(body: JSONArray?) {
        json = body?.toString()
    }

    fun param(name: String, value: String?) {
        if (value != null) params.add(name to value)
    }

    fun param(name: String, value: File?) {
        if (value != null) params.add(name to value)
    }

    override fun body(): RequestBody? {
        json?.let { return it.toRequestBody("application/json; charset=utf-8".toMediaType()) }
        if (params.isEmpty()) return null
        if (params.none { it.second is File }) {
            return FormBody.Builder().apply { params.forEach { add(it.first, it.second.toString()) } }.build()
        }
        return MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            params.forEach { (name, value) ->
                if (value is File) addFormDataPart(name, value.name, value.asRequestBody("application/octet-stream".toMediaType()))
                else addFormDataPart(name, value.toString())
            }
        }.build()
    }
}

package com.allavio.base.convert

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.google.gson.JsonParser
import java.io.File
import java.lang.reflect.Type
import okhttp3.Response

/**
 * Reads a business API reply `{code, message, data}`: code 200 gives `data` as the requested
 * type, any other code fails with the reply's message. Strings, bytes and files are left to the
 * default converter (the caller reads the whole body itself).
 */
class GsonConverter : NetConverter {

    override fun <R> onConvert(succeed: Type, response: Response): R {
        if (succeed == String::class.java || succeed == ByteArray::class.java ||
            succeed == File::class.java || succeed == Response::class.java
        ) {
            return NetConverter.DEFAULT.onConvert(succeed, response)
        }
        if (!response.isSuccessful) {
            throw ConvertException(response, "HTTP ${response.code} ${response.message}")
        }
        val body = response.body?.string() ?: throw ConvertException(response, "empty body")
        val json = try {
            JsonParser.parseString(body).asJsonObject
        } catch (e: Exception) {
            throw ConvertException(response, body, e)
        }
        val code = json.get("code")?.asString
        if (code != "200") {
            throw ConvertException(response, json.get("message")?.takeIf { !it.isJsonNull }?.asString ?: code)
        }
        return GsonUtils.getGson().fromJson(json.get("data"), succeed)
    }
}

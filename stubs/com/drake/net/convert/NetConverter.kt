// Stand-in for the unserved drake Net library: turns an OkHttp response into the type a request
// asks for. DEFAULT gives String, ByteArray, okio ByteString, the Response itself, or a File (the body is saved as
// the request's download settings say); other types need a converter such as a Gson one.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.request.Download
import okhttp3.Response
import okio.ByteString
import java.io.File
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R {
            if (!response.isSuccessful) {
                throw ConvertException(response, "HTTP ${response.code} ${response.message}")
            }
            return when (succeed) {
                String::class.java -> response.body?.string() as R
                ByteArray::class.java -> response.body?.bytes() as R
                ByteString::class.java -> response.body?.byteString() as R
                Response::class.java -> response as R
                File::class.java -> Download.save(response) as R
                else -> throw ConvertException(response, "No converter for $succeed; set one on the request")
            }
        }
    }
}

// Stand-in for the unserved drake Net library: a request being set up (path, method, tag,
// converter, download settings) that builds an okhttp3.Request and runs it on the OkHttp client.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.interfaces.ProgressListener
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KType
import kotlin.reflect.javaType

abstract class BaseRequest {
    var path: String = ""
    open var method: Method = Method.GET
    var group: Any? = null
    var converter: NetConverter = NetConfig.converter
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    val okHttpRequest: Request.Builder = Request.Builder()
    private val download = Download()

    @JvmName("setPathValue")
    fun setPath(path: String?) {
        this.path = path.orEmpty()
    }

    @JvmName("setGroupValue")
    fun setGroup(group: Any?) {
        this.group = group
    }

    @JvmName("setConverterValue")
    fun setConverter(converter: NetConverter) {
        this.converter = converter
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setDownloadFileName(name: String?) {
        download.fileName = name
    }

    fun setDownloadDir(dir: String?) {
        download.dir = dir
    }

    fun setDownloadDir(dir: File?) {
        download.dir = dir?.absolutePath
    }

    fun setDownloadMd5Verify(enabled: Boolean = true) {
        download.md5Verify = enabled
    }

    fun addDownloadListener(listener: ProgressListener) {
        download.listeners.add(listener)
    }

    /** The absolute URL: paths that are not absolute are resolved against NetConfig.host. */
    protected open fun url(): HttpUrl {
        if (path.startsWith("http://") || path.startsWith("https://")) return path.toHttpUrl()
        return (NetConfig.host.trimEnd('/') + "/" + path.trimStart('/')).toHttpUrl()
    }

    protected open fun body(): RequestBody? = null

    fun buildRequest(): Request {
        val body = body()
        return okHttpRequest
            .url(url())
            .method(method.name, body ?: if (method == Method.POST || method == Method.PUT || method == Method.PATCH) ByteArray(0).toRequestBody() else null)
            .tag(NetConverter::class.java, converter)
            .tag(Download::class.java, download)
            .build()
    }

    /** Runs the request (cancelled with the calling coroutine) and converts the reply to [type]. */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun <M> execute(type: KType): M {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(type)
        val request = buildRequest()
        val call = okHttpClient.newCall(request)
        val response = try {
            suspendCancellableCoroutine<Response> { cont ->
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) = cont.resume(response)
                    override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
                })
            }
        } catch (e: UnknownHostException) {
            throw NetUnknownHostException(request, e.message, e)
        } catch (e: SocketTimeoutException) {
            throw NetSocketTimeoutException(request, e.message, e)
        } catch (e: NetException) {
            throw e
        } catch (e: IOException) {
            throw NetException(request, e.message, e)
        }
        try {
            @Suppress("UNCHECKED_CAST")
            return response.request.converter().onConvert<M>(type.javaType, response) as M
        } catch (e: NetException) {
            throw e
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        } finally {
            if (type.classifier != Response::class) response.close()
        }
    }
}

/*
 * Fetches a URL with a GET call and returns the body as a File produced by the request's
 * converter. The request is built from the path, method, the coroutine's exception handler as its
 * group, the tag and the caller's configs. It then goes through the global interceptor before a
 * blocking execute. Cancellation and network errors propagate unchanged, and any other converter
 * failure becomes a ConvertException.
 */
package evteren.mine.ui.product.flutter

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 以GET请求下载文件
 */
@OptIn(ExperimentalStdlibApi::class)
public suspend inline fun CoroutineScope.downloadTemplateFile(
    url: String,
    tag: Any? = null,
    noinline configs: (UrlRequest.() -> Unit)? = null,
): File {
    // Fails fast with CancellationException when the calling job is already cancelled, before any
    // request is built.
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(url)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        // Caller configs run after the defaults, so they can override the path, method or tag.
        configs?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<File>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<Any>(typeOf<File>().javaType, response) as File
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

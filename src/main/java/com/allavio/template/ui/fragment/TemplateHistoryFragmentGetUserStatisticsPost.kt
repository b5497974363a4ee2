/*
 * Builds a suspend block that sends one POST and returns its body converted to a String. When run,
 * it checks for cancellation and creates a BodyRequest with the path, the tag and the scope's
 * CoroutineExceptionHandler as its group. It then applies the caller's block and the global
 * request interceptor, in that order, so the interceptor sees the caller's settings. The OkHttp
 * call uses execute(), which blocks the current thread until the response arrives.
 */
package com.allavio.template.ui.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Body of the POST request used for the user statistics, returning the converted response text
internal fun getUserStatisticsPost(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): suspend CoroutineScope.() -> String = {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<String>())
    val okHttpRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        // The request's own converter turns the response into a String, using the String type
        // recorded on the request above.
        response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        // Cancellation is rethrown unchanged, so a cancelled coroutine is not reported as a
        // conversion error.
        throw e
    } catch (e: NetException) {
        // NetException and its subclasses are passed through as they are, so callers can still
        // tell network failures apart.
        throw e
    } catch (e: Throwable) {
        // Any other failure is wrapped in a ConvertException that keeps the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

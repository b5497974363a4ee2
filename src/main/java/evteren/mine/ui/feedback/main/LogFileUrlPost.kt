/*
 * Sends a POST to url through the Net library and hands back the response converted to a String.
 * The caller's config is applied before the global interceptor and before the String type tag that
 * conversion depends on.
 */
package evteren.mine.ui.feedback.main

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.LogFileUrlPost(
    url: String,
    tag: Any? = null,
    noinline config: (BodyRequest.() -> Unit)? = null
): String {
    ensureActive()
    val request = BodyRequest()
    request.run {
        setPath(url)
        method = Method.POST
        // Attaches the scope's exception handler, if the context has one, as the request's group.
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        config?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<String>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    // A ConvertException or other NetException from the converter is rethrown unchanged, while any
    // other error is wrapped with the response attached.
    return try {
        response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

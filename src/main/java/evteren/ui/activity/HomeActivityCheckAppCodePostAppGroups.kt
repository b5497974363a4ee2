/*
 * Sends a POST request through the Net library and returns the body converted to a List<AppGroup>.
 * The request gets default settings first, then the caller's block and then the global
 * interceptor. The call runs synchronously on the current thread. Cancellation and network
 * exceptions pass through unchanged, and any other failure during conversion is wrapped in a
 * ConvertException.
 */
package evteren.ui.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.allavio.base.data.bean.AppGroup
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postAppGroups(
    path: String? = null,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): List<AppGroup> {
    // Throws a CancellationException if the scope is already cancelled, before any request is
    // built.
    ensureActive()
    val request = BodyRequest().also { request ->
        request.path = path
        request.method = Method.POST
        request.group = coroutineContext[CoroutineExceptionHandler]
        request.tag(tag)
        // The block runs after the defaults, so it can override the path, method or tag.
        block?.invoke(request)
    }
    // The interceptor sees the request after the caller's block has changed it.
    NetConfig.requestInterceptor?.interceptor(request)

    request.okHttpRequest.setKType(typeOf<List<AppGroup>>())

    // execute() blocks the current thread until the response arrives. It does not suspend.
    val response =
        request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        val convert =
            response.request.converter.onConvert<Any?>(typeOf<List<AppGroup>>().javaType, response)
        // Only List is checked at runtime. A null result fails this cast and becomes a
        // ConvertException.
        convert as List<AppGroup>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

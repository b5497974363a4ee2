/*
 * Same request flow as postAppGroups, but the response body is converted to a String. The scope is
 * checked for cancellation, and a POST BodyRequest is built with the scope's exception handler as
 * its group. The caller's block and then the global interceptor are applied, and the call is
 * executed synchronously. CancellationException and NetException are rethrown, and every other
 * converter failure becomes a ConvertException.
 */
package evteren.ui.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postString(
    path: String? = null,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): String {
    ensureActive()
    val request = BodyRequest().also { request ->
        request.path = path
        request.method = Method.POST
        request.group = coroutineContext[CoroutineExceptionHandler]
        request.tag(tag)
        block?.invoke(request)
    }
    NetConfig.requestInterceptor?.interceptor(request)

    // The converter is handed String as the target type, so the same String type is also recorded
    // on the request.
    request.okHttpRequest.setKType(typeOf<String>())

    val response =
        request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        val convert =
            response.request.converter.onConvert<Any?>(typeOf<String>().javaType, response)
        // A null conversion result throws here and is wrapped in a ConvertException below.
        convert as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        // Network errors keep their own type so that callers can tell them apart from conversion
        // errors.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

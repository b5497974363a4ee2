/*
 * Performs a suspending GET for path and returns the body converted to a File. The request's group
 * comes from the scope's CoroutineExceptionHandler, then the tag and the optional block are
 * applied, and the global interceptor runs last. The call runs synchronously on the request's
 * OkHttp client. Cancellation and NetException pass through unchanged; any other converter error
 * is wrapped in ConvertException together with the response.
 */
package evteren.ui.activity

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

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.getFileRequest(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): File {
    // Throws right away if the scope is already cancelled, before any request is built.
    ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        this.method = Method.GET
        setGroup(this@getFileRequest.coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    // Records File as the expected result type before the call is made.
    request.okHttpRequest.setKType(typeOf<File>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        response.request.converter().onConvert<File>(typeOf<File>().javaType, response) as File
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

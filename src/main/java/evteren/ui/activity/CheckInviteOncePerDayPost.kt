/*
 * Sends a POST through drake Net's BodyRequest and returns the converted body as a String, which
 * `block` can customise. The request is built and the global request interceptor applied before
 * the OkHttp call is made. The call runs synchronously with execute(), on whatever thread the
 * caller is using. Cancellation and NetException reach the caller unchanged, while any other
 * converter error is wrapped in ConvertException together with the response.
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

class CheckInviteOncePerDayPost(
    private val path: String,
    private val tag: Any? = null,
    private val block: (BodyRequest.() -> Unit)? = null
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): String =
        with(scope) {
            // Fails fast if the scope is already cancelled, before any request is built.
            coroutineContext.ensureActive()
            val request = BodyRequest().apply {
                path = this@CheckInviteOncePerDayPost.path
                method = Method.POST
                // Uses the scope's exception handler as the request group; this is null when the
                // context has none.
                group = coroutineContext[CoroutineExceptionHandler]
                tag(this@CheckInviteOncePerDayPost.tag)
                // The caller's block runs last, so it can override the path, method and tag set
                // above.
                block?.invoke(this)
            }
            // The interceptor runs after the block, so it sees the final request.
            NetConfig.requestInterceptor?.interceptor(request)
            // Records String as the target type that the converter reads for this request.
            request.okHttpRequest.setKType(typeOf<String>())

            val okHttpRequest = request.buildRequest()
            val okHttpResponse = request.okHttpClient.newCall(okHttpRequest).execute()

            try {
                val result = okHttpResponse.request.converter().onConvert(
                    typeOf<String>().javaType,
                    okHttpResponse
                ) as String
                result
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                // Every other converter error is wrapped with the response attached.
                throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", e)
            }
        }

}

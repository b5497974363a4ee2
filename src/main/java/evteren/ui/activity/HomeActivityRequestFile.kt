/*
 * Downloads a URL as a File with a blocking OkHttp GET, using the Net library's configuration. The
 * request is built first and the caller's builder is applied to it. The global request interceptor
 * runs next, then the File type is set for the converter. The converter turns the response into
 * the file.
 */
package evteren.ui.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 下载文件扩展方法 [requestFile]
 *
 * 返回File
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.requestFile(
    path: String,
    tag: Any? = null,
    noinline build: (UrlRequest.() -> Unit)? = null
): File {
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    // The request's group is the coroutine's exception handler, which may be null.
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    build?.invoke(request)

    // 注册网络请求拦截器、因为请求拦截器的是给所有的请求类型进行拦截. 所以针对协作请求单独调用拦截器进行拦截
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<File>())
    // 构建一个OkHttpRequest同步请求
    val okHttpRequest = request.buildRequest()
    val okHttpClient = request.okHttpClient
    // 发起同步请求
    val response = okHttpClient.newCall(okHttpRequest).execute()

    try {
        return response.request.converter().onConvert<File>(typeOf<File>().javaType, response) as File
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other converter failure is wrapped together with the response, so callers only ever
        // see cancellation, NetException or ConvertException.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

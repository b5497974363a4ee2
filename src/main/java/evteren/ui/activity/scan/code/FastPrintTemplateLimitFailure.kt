/*
 * Builds the handler for a failed fast-print limit response, which toasts the server message and
 * needs no view model.
 */
package evteren.ui.activity.scan.code

import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope

/**
 * 获取快速打印次数限制的请求失败时调用此方法。
 *
 * @param message String 错误消息
 */
internal fun fastPrintTemplateLimitFailure(): suspend CoroutineScope.(message: String) -> Unit {
    return { message ->
        Toaster.showShort(message)
    }
}

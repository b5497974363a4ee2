/*
 * Builds the handler for a failed fast-print help response, which posts the server's message as
 * the error state.
 */
package evteren.ui.activity.scan.code

import kotlinx.coroutines.CoroutineScope

/**
 * 获取快速打印帮助的请求失败时调用此方法。
 *
 * @param message String 错误消息
 */
internal fun ScanCodeViewModel.fastPrintHelpFailure(): suspend CoroutineScope.(message: String) -> Unit {
    return { message ->
        uiState.postValue(ScanCodeUiState(errorMsgValue = message))
    }
}

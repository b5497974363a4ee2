/*
 * Builds the handler for a fast-print help request that throws, and reports the exception message
 * through uiState.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取快速打印帮助的请求异常时调用此方法。
 */
internal fun ScanCodeViewModel.fastPrintHelpError(): suspend FlowCollector<BusinessResponse<BannerData>>.(error: Throwable) -> Unit {
    return { error ->
        error.printStackTrace()
        // Only errorMsgValue is passed, so the other fields take their defaults, and that message
        // may be null.
        uiState.postValue(
            ScanCodeUiState(errorMsgValue = error.message)
        )
    }
}

/*
 * Builds the handler for a fast-print limit request that throws. Unlike the help handlers, it
 * shows a toast and leaves uiState alone.
 */
package evteren.ui.activity.scan.code

import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.data.bean.Configuration
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取快速打印次数限制的请求异常时调用此方法。
 */
internal fun ScanCodeViewModel.fastPrintTemplateLimitError(): suspend FlowCollector<BusinessResponse<Configuration>>.(error: Throwable) -> Unit {
    return { error ->
        error.printStackTrace()
        // The toast text comes from the exception and uses the app-wide context.
        Toaster.showShort(error.dispatchNetExceptionMsg(App.CONTEXT))
    }
}

/*
 * Reports a failed template fetch by logging the stack trace, hiding the dialog and posting an
 * error message built from the exception with the application context.
 */
package evteren.ui.activity.scan.code

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ScanCodeViewModel.codeModelsFailure(
    collector: FlowCollector<BusinessResponse<RecommendTemplate>>,
    e: Throwable
) {
    e.printStackTrace()
    uiState.postValue(ScanCodeUiState(isShowDialog = false, showViewError = e.dispatchNetExceptionMsg(
        App.CONTEXT)))
}

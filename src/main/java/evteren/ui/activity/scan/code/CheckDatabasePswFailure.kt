/*
 * Reports a failed database password check: logs the stack trace, hides the dialog and posts an
 * error message built from the exception.
 */
package evteren.ui.activity.scan.code

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ScanCodeViewModel.checkDatabasePswFailure(
    collector: FlowCollector<BusinessResponse<*>>,
    e: Throwable
) {
    e.printStackTrace()
    uiState.postValue(ScanCodeUiState(isShowDialog = false, showViewError = e.dispatchNetExceptionMsg(
        App.CONTEXT)))
}

/*
 * Reports a failed help banner fetch by logging the stack trace and posting the raw exception
 * message with the dialog hidden.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ScanCodeViewModel.connectHelpFailure(
    collector: FlowCollector<BusinessResponse<BannerData>>,
    e: Throwable
) {
    e.printStackTrace()
    uiState.postValue(ScanCodeUiState(isShowDialog = false, showViewError = e.message))
}

/*
 * Handles a thrown error from the banner request by printing its stack trace and posting its
 * message to the UI state.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse

import kotlinx.coroutines.flow.FlowCollector

suspend fun ScanCodeViewModel.scanPrintHelpCatch(
    collector: FlowCollector<BusinessResponse<BannerData>>,
    e: Throwable
) {
    e.printStackTrace()
    // The message may be null.
    uiState.postValue(ScanCodeUiState(msg = e.message))
}

/*
 * Handles a throwable from the Wi-Fi help banner flow by printing its stack trace and posting an
 * error-only ScanCodeUiState to the shared view model.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Description: Wi-Fi助手异常处理器
 *
 */
class WifiHelpCatchHandler(
    private val viewModel: ScanCodeViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<BusinessResponse<BannerData>>,
        e: Throwable
    ) {
        e.printStackTrace()
        // A null e.message posts a null errorMessage, and all other state fields keep their
        // defaults.
        viewModel.uiState.postValue(ScanCodeUiState(
            errorMessage = e.message
        ))
    }
}

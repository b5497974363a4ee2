/*
 * Signals that a BannerData response flow is loading by posting a new UI state with isLoading set
 * to true, ignoring the collector and emitting nothing into it.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ScanCodePdfPrintHelpLoading(
    private val viewModel: ScanCodeViewModel,
) : suspend (FlowCollector<BusinessResponse<BannerData>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BusinessResponse<BannerData>>) = with(viewModel) {
        uiState.postValue(ScanCodeUiState(isLoading = true))
    }
}

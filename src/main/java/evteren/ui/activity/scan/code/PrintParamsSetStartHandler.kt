/*
 * Signals that a request has begun by posting a new ScanCodeUiState with only isRequestLoading set
 * to true.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PrintParamsSetStartHandler(private val viewModel: ScanCodeViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<BusinessResponse<BannerData>>,
    ) {
        // Built fresh, so fields not named here take their constructor defaults.
        viewModel.uiState.postValue(
            ScanCodeUiState(isRequestLoading = true)
        )
    }

}

/*
 * Signals that a PublicTemp list request is loading by posting a new UI state with isLoading set
 * to true. The collector is ignored and nothing is emitted into it.
 */
package evteren.ui.activity.scan.code

import com.allavio.base.data.bean.PublicTemp
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ScanCodeMoldLoading(
    private val viewModel: ScanCodeViewModel,
) : suspend (FlowCollector<BusinessResponse<out List<PublicTemp>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BusinessResponse<out List<PublicTemp>>>) = with(viewModel) {
        uiState.postValue(ScanCodeUiState(isLoading = true))
    }
}

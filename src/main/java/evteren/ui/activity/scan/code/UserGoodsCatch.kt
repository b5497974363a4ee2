/*
 * On any thrown error from the goods lookup, posts a state carrying only the scanned code.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.model.remote.response.BusinessResponse

import kotlinx.coroutines.flow.FlowCollector

suspend fun ScanCodeViewModel.userGoodsCatch(
    collector: FlowCollector<BusinessResponse<List<HashMap<String, Any>>>>,
    e: Throwable,
    code: String
) {
    uiState.postValue(ScanCodeUiState(scanCode = code))
}

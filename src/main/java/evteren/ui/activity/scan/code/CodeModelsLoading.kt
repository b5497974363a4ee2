/*
 * Signals that a template fetch has started by posting a state that shows the dialog, with all
 * other fields left at their defaults.
 */
package evteren.ui.activity.scan.code

import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ScanCodeViewModel.codeModelsLoading(collector: FlowCollector<BusinessResponse<RecommendTemplate>>) {
    uiState.postValue(ScanCodeUiState(isShowDialog = true,))
}

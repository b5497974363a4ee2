/*
 * Marks the database password check as in progress by posting a state that shows the dialog.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ScanCodeViewModel.checkDatabasePswLoading(collector: FlowCollector<BusinessResponse<*>>) {
    uiState.postValue(ScanCodeUiState(isShowDialog = true,))
}

/*
 * Wraps a received PublicTemp list in a RecommendTemplate and posts it as the template of a new UI
 * state.
 */
package evteren.ui.activity.scan.code

import com.allavio.base.data.bean.PublicTemp
import com.allavio.base.data.bean.RecommendTemplate
import kotlinx.coroutines.CoroutineScope

internal class ScanCodeMoldSuccess(
    private val viewModel: ScanCodeViewModel,
) : suspend (CoroutineScope, List<PublicTemp>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, tempList: List<PublicTemp>?) {
        // A null list posts nothing, so the state last posted stays current. An empty list is
        // still wrapped and posted.
        tempList?.let { list ->
            viewModel.uiState.postValue(
                ScanCodeUiState(template = RecommendTemplate(publicTemp = list))
            )
        }
    }
}

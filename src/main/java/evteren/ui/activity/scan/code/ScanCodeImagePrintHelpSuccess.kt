/*
 * Posts a UI state with the banner's dataList as the help image list and its name as the title. A
 * null banner sets both to null.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import kotlinx.coroutines.CoroutineScope

internal class ScanCodeImagePrintHelpSuccess(
    private val viewModel: ScanCodeViewModel,
) : suspend (CoroutineScope, BannerData?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, helpData: BannerData?) = with(viewModel) {
        uiState.postValue(ScanCodeUiState(
            helpImageList = helpData?.dataList,
            imageHelpTitle = helpData?.name,
        ))
    }
}

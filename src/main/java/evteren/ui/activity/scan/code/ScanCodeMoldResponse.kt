/*
 * Routes a PublicTemp list response. Its success path goes to ScanCodeMoldSuccess and its error
 * path to ScanCodeMoldErrorMessage, and both post into the same view model's uiState.
 */
package evteren.ui.activity.scan.code

import com.allavio.base.data.bean.PublicTemp
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal class ScanCodeMoldResponse(
    private val viewModel: ScanCodeViewModel
) : suspend (BusinessResponse<out List<PublicTemp>>) -> Unit {
    override suspend fun invoke(response: BusinessResponse<out List<PublicTemp>>) {
        with(viewModel) {
            response.doSuccess(ScanCodeMoldSuccess(this)).doError(ScanCodeMoldErrorMessage(this))
        }
    }
}

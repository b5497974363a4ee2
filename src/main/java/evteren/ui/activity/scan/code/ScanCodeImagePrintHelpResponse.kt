/*
 * Routes a BannerData response by giving its success path to ScanCodeImagePrintHelpSuccess and its
 * error path to ScanCodeImagePrintHelpErrorMessage, both bound to the same view model.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal class ScanCodeImagePrintHelpResponse(
    private val viewModel: ScanCodeViewModel,
) : suspend (BusinessResponse<BannerData>) -> Unit {
    override suspend fun invoke(response: BusinessResponse<BannerData>) {
        with(viewModel) {
            // doError is called on whatever doSuccess returns, so both handlers are attached in
            // one chain.
            response.doSuccess(ScanCodeImagePrintHelpSuccess(this)).doError(ScanCodeImagePrintHelpErrorMessage(this))
        }
    }
}

/*
 * Handles an exception thrown while collecting a BannerData response flow: it prints the stack
 * trace and posts a new UI state whose dataError is the exception's raw message.
 */
package evteren.ui.activity.scan.code

import kotlinx.coroutines.flow.FlowCollector
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse

internal class ScanCodeImagePrintHelpError(
    private val viewModel: ScanCodeViewModel,
) : suspend (FlowCollector<BusinessResponse<BannerData>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BusinessResponse<BannerData>>, throwable: Throwable) = with(viewModel) {
        throwable.printStackTrace()
        // throwable.message can be null, so dataError may be null here. The PublicTemp handler
        // formats its message through dispatchNetExceptionMsg instead.
        uiState.postValue(ScanCodeUiState(dataError = throwable.message))
    }
}

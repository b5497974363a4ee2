/*
 * Handles an exception thrown while collecting a PublicTemp list response flow. It prints the
 * stack trace, converts the exception into display text with dispatchNetExceptionMsg and the
 * application context, and posts that text as dataError.
 */
package evteren.ui.activity.scan.code

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.data.bean.PublicTemp
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ScanCodeMoldError(
    private val viewModel: ScanCodeViewModel,
) : suspend (FlowCollector<BusinessResponse<out List<PublicTemp>>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BusinessResponse<out List<PublicTemp>>>, throwable: Throwable) = with(viewModel) {
        throwable.printStackTrace()
        uiState.postValue(ScanCodeUiState(dataError = throwable.dispatchNetExceptionMsg(App.CONTEXT)))
    }
}

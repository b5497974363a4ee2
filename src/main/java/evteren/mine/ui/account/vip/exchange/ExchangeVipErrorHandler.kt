/*
 * Turns a failure of the VIP exchange flow into an error UI state. It prints the stack trace, then
 * posts the message that dispatchNetExceptionMsg builds for the throwable.
 */
package evteren.mine.ui.account.vip.exchange

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

class ExchangeVipErrorHandler(private val viewModel: AccountVipExchangeViewModel) {
    fun handle(it: FlowCollector<BusinessResponse<String>>, e: Throwable) {
        e.printStackTrace()
        viewModel.uiState.postValue(
            AccountVipExchangeUiState(
                errorMsg = e.dispatchNetExceptionMsg(App.CONTEXT)
            )
        )
    }
}

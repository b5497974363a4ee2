/*
 * Reports a throwable from the VIP service flow by posting an AccountVipUiState whose isError
 * holds the text from dispatchNetExceptionMsg.
 */
package evteren.mine.ui.account.vip

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.VipServiceItem
import com.allavio.provider.model.remote.response.BusinessResponse

import kotlinx.coroutines.flow.FlowCollector

class ServiceFlowErrorHandler(private val viewModel: AccountVipViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BusinessResponse<List<VipServiceItem>>>,
        e: Throwable
    ) {
        e.printStackTrace()
        // Nothing is emitted to collector, so the failure reaches the screen only through
        // _uiState.
        viewModel._uiState.postValue(AccountVipUiState(isError = e.dispatchNetExceptionMsg(App.CONTEXT)))
    }
}

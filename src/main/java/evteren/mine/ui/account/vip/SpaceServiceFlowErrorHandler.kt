/*
 * Handles a space-service flow throwable the same way ServiceFlowErrorHandler does, posting its
 * dispatchNetExceptionMsg text as isError on _uiState.
 */
package evteren.mine.ui.account.vip

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.VipServiceItem
import com.allavio.provider.model.remote.response.BusinessResponse

import kotlinx.coroutines.flow.FlowCollector

class SpaceServiceFlowErrorHandler(private val viewModel: AccountVipViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BusinessResponse<List<VipServiceItem>>>,
        e: Throwable
    ) {
        e.printStackTrace()
        // This shares _uiState with the other service handlers, so whichever of them posts last
        // holds the value.
        viewModel._uiState.postValue(AccountVipUiState(isError = e.dispatchNetExceptionMsg(App.CONTEXT)))
    }
}

/*
 * Maps a VIP service list response onto _uiState, posting either the list or the error as a new
 * AccountVipUiState.
 */
package evteren.mine.ui.account.vip

import com.allavio.provider.data.bean.VipServiceItem
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

class ServiceResponseHandler(private val viewModel: AccountVipViewModel) {
    suspend operator fun invoke(response: BusinessResponse<List<VipServiceItem>>) {
        response
            .doSuccess {
                // Each post is a fresh state object, so it replaces any earlier list or error
                // rather than merging with it.
                viewModel._uiState.postValue(AccountVipUiState(vipServiceList = it))
            }.doError {
                viewModel._uiState.postValue(AccountVipUiState(isError = it))
            }
    }
}

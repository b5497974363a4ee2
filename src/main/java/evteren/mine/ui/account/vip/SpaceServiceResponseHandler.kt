/*
 * Maps a space-service list response onto the same _uiState and AccountVipUiState fields that
 * ServiceResponseHandler uses.
 */
package evteren.mine.ui.account.vip

import com.allavio.provider.data.bean.VipServiceItem
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

class SpaceServiceResponseHandler(private val viewModel: AccountVipViewModel) {
    suspend operator fun invoke(response: BusinessResponse<List<VipServiceItem>>) {
        response
            .doSuccess {
                // The space list also lands in vipServiceList, so its field alone does not set it
                // apart from the plain service list.
                viewModel._uiState.postValue(AccountVipUiState(vipServiceList = it))
            }.doError {
                viewModel._uiState.postValue(AccountVipUiState(isError = it))
            }
    }
}

/*
 * Turns a VIP config response into a new AccountVipInsUiState posted to _uiInsState, separate from
 * the _uiState written by the service handlers.
 */
package evteren.mine.ui.account.vip

import com.allavio.provider.data.bean.VipConfigInfo
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

class ConfigInsResponseHandler(private val viewModel: AccountVipViewModel){
    suspend operator fun invoke(response: BusinessResponse<List<VipConfigInfo>>) {
        response
            .doSuccess {
                viewModel._uiInsState.postValue(AccountVipInsUiState(vipConfigList = it))
            }
            .doError {
                // The error value goes into isError, and vipConfigList is left at its default.
                viewModel._uiInsState.postValue(AccountVipInsUiState(isError = it))
            }
    }
}

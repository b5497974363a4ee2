/*
 * Puts a configuration payload into the view model's config, or its message into UI state.
 */
package evteren.mine.ui.account.vip

import com.allavio.base.data.bean.Configuration
import com.allavio.provider.model.remote.response.BusinessResponse

internal class ConfigResponseHandler(
    private val viewModel: AccountVipViewModel,
) {
    suspend operator fun invoke(t: BusinessResponse<Configuration>) {
        if (t.code == 200) {
            // Code 200 must carry data; the assertion throws otherwise.
            viewModel.config.postValue(t.data!!)
        } else {
            viewModel._uiState.postValue(AccountVipUiState(errorMessage = t.message))
        }
    }

}

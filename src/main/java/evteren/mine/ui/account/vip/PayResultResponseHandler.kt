/*
 * A confirmed payment result refreshes VIP info for the given user; an unconfirmed order or failed
 * response becomes a UI error message.
 */
package evteren.mine.ui.account.vip

import com.allavio.provider.data.bean.OrderResult
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

import com.allavio.provider.common.App
import hprt.com.evteren.R

internal class PayResultResponseHandler(
    private val viewModel: AccountVipViewModel,
    private val userId: String
) {
    suspend operator fun invoke(t: BusinessResponse<OrderResult>) {
        t.doSuccess {
            // A null result fails like success being false, showing the payment-failed string.
            if (it != null && it.success) {
                // This path posts no state itself; any update comes from queryVipInfo.
                viewModel.queryVipInfo(userId, true)
            } else {
                viewModel._uiState.postValue(
                    AccountVipUiState(
                        errorMessage = App.CONTEXT.getString(R.string.user_pay_fail_info)
                    )
                )
            }

        }.doError {
            viewModel._uiState.postValue(
                AccountVipUiState(
                    errorMessage = it
                )
            )
        }

    }


}

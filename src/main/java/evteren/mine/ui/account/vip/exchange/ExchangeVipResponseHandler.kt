/*
 * Maps a VIP exchange response to UI state by its code. 200 posts the server message as
 * successMsg, and any other code posts that same message as errorMsg.
 */
package evteren.mine.ui.account.vip.exchange

import com.allavio.provider.model.remote.response.BusinessResponse

class ExchangeVipResponseHandler(private val viewModel: AccountVipExchangeViewModel) {
    fun handle(vipExchangeResponse: BusinessResponse<String>) {

        // The message is shown either way, so only the code decides whether the activity treats
        // the exchange as success.
        when (vipExchangeResponse.code) {
            200 -> {
                viewModel.uiState.postValue(
                    AccountVipExchangeUiState(
                        successMsg = vipExchangeResponse.message
                    )
                )
            }

            else -> {
                viewModel.uiState.postValue(
                    AccountVipExchangeUiState(
                        errorMsg = vipExchangeResponse.message
                    )
                )
            }
        }
    }
}

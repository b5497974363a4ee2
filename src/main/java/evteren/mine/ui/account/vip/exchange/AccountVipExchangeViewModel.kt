/*
 * Sends a redeem code to the repository and passes any thrown exception and each reply to the two
 * handler classes. Those handlers report through uiState with a success or an error message.
 */
package evteren.mine.ui.account.vip.exchange

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import evteren.mine.repository.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * Redeems a VIP code.
 */
class AccountVipExchangeViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    val uiState = UnPeekLiveData<AccountVipExchangeUiState>()

    fun exchangeVip(code: String) {
        launchOnUI {
            userRepository.exchangeCode(code)
                .catch { ExchangeVipErrorHandler(this@AccountVipExchangeViewModel).handle(this, it) }
                .collectLatest { ExchangeVipResponseHandler(this@AccountVipExchangeViewModel).handle(it) }
        }
    }
}

data class AccountVipExchangeUiState(
    val successMsg: String? = null,
    val errorMsg: String? = null
)

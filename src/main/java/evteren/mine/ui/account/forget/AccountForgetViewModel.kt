/*
 * Resets the password of a phone or e-mail account, using the new password and the code sent to
 * that account. Loading, error and success are posted to uiState as separate one-field states.
 */
package evteren.mine.ui.account.forget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.databind.StringObservableField
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.utils.VerificationUtils
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import evteren.mine.repository.UserRepository
import hprt.com.evteren.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * Sets a new password with a code sent to the account.
 */
class AccountForgetViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    val account = StringObservableField()
    val password = StringObservableField()
    val code = StringObservableField()

    private val _uiState = MutableLiveData<AccountForgetUiState>()
    val uiState: LiveData<AccountForgetUiState> get() = _uiState

    fun resetPassword() {
        val name = account.get()
        // Phone is checked first, so 1 means phone and 2 means e-mail; any other input posts the
        // error and returns without a request.
        val accountType = when {
            VerificationUtils.isMobile(name) -> 1
            VerificationUtils.isEmail(name) -> 2
            else -> {
                _uiState.postValue(
                    AccountForgetUiState(errorMsg = App.CONTEXT.getString(R.string.user_account_please_input_right_tel_or_email))
                )
                return
            }
        }
        launchOnUI {
            // The password and code are sent as typed, and checking them is left to the server.
            userRepository.resetPassword(name, password.get(), code.get(), accountType)
                .onStart { _uiState.postValue(AccountForgetUiState(showLoad = true)) }
                .catch { _uiState.postValue(AccountForgetUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    // Success carries no data; the screen only gets the flag.
                    it.doSuccess {
                        _uiState.postValue(AccountForgetUiState(resetSuccess = true))
                    }.doError { msg ->
                        _uiState.postValue(AccountForgetUiState(errorMsg = msg))
                    }
                }
        }
    }
}

/**
 * Each post sets one field and leaves the others at their defaults.
 */
data class AccountForgetUiState(
    val showLoad: Boolean = false,
    val errorMsg: String? = null,
    val resetSuccess: Boolean = false
)

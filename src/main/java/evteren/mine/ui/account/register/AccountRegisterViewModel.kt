/*
 * Classifies the entered account by format, then sends the register request and reports each stage
 * on uiState as a new AccountRegisterUiState. A value is sent as type 1 if it is a mobile number
 * and as type 2 if it is an e-mail. Any other value posts an error and sends no request. Once the
 * request starts it posts loading. A thrown exception or a failed reply posts an error message,
 * and a good reply posts registerSuccess.
 */
package evteren.mine.ui.account.register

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
 * Registers an account (phone number or e-mail) with a code sent to it.
 */
class AccountRegisterViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * These are bound to the form, and register reads their values at the moment it is called.
     */
    val account = StringObservableField()
    val code = StringObservableField()
    val password = StringObservableField()

    private val _uiState = MutableLiveData<AccountRegisterUiState>()
    val uiState: LiveData<AccountRegisterUiState> get() = _uiState

    fun register() {
        val name = account.get()
        val accountType = when {
            // The mobile check runs first, so a value that passed both checks would be sent as
            // type 1.
            VerificationUtils.isMobile(name) -> 1
            VerificationUtils.isEmail(name) -> 2
            else -> {
                _uiState.postValue(
                    AccountRegisterUiState(errorMsg = App.CONTEXT.getString(R.string.user_account_please_input_right_tel_or_email))
                )
                // Returns before launching, so a badly formed account never reaches the repository
                // and no loading state is posted.
                return
            }
        }
        launchOnUI {
            userRepository.register(name, password.get(), code.get(), accountType)
                .onStart { _uiState.postValue(AccountRegisterUiState(showLoad = true)) }
                .catch { _uiState.postValue(AccountRegisterUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    it.doSuccess {
                        _uiState.postValue(AccountRegisterUiState(registerSuccess = true))
                    }.doError { msg ->
                        _uiState.postValue(AccountRegisterUiState(errorMsg = msg))
                    }
                }
        }
    }
}

/**
 * Each post replaces the whole state and every field not given keeps its default, so a state
 * carries only one of loading, error or success.
 */
data class AccountRegisterUiState(
    val showLoad: Boolean = false,
    val errorMsg: String? = null,
    val registerSuccess: Boolean = false
)

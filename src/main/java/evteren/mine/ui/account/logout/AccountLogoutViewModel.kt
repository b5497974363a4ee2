/*
 * Validates the entered account as a mobile number or e-mail address, then runs the repository's
 * logout flow with the verification code and publishes each stage as a UI state through LiveData.
 * The view binds the account and code fields, calls logout, and observes uiState for a loading
 * message, an error text or success.
 */
package evteren.mine.ui.account.logout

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

class AccountLogoutViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    val account = StringObservableField()
    val code = StringObservableField()

    private val _uiState = MutableLiveData<AccountLogoutUiState>()
    val uiState: LiveData<AccountLogoutUiState>
        get() = _uiState

    fun logout() {
        launchOnUI {
            // Account type: 1 for a mobile number, 2 for an e-mail address
            val userType = when {
                // Mobile is checked before e-mail, so an input matching both gets type 1.
                VerificationUtils.isMobile(account.get()) -> 1
                VerificationUtils.isEmail(account.get()) -> 2
                else -> {
                    // Invalid input posts only a message and returns from the coroutine, so the
                    // repository is never called.
                    _uiState.postValue(
                        AccountLogoutUiState(
                            userMsg = App.CONTEXT.getString(R.string.user_account_please_input_right_tel_or_email)
                        )
                    )
                    return@launchOnUI
                }
            }
            userRepository.logout(account.get(), code.get(), userType)
                .onStart {
                    // onStart runs before the flow emits, showing loading together with the
                    // log-off hint.
                    _uiState.postValue(
                        AccountLogoutUiState(
                            showLoad = true,
                            userMsg = App.CONTEXT.getString(R.string.user_account_code_hint_log_off)
                        )
                    )
                }
                .catch {
                    it.printStackTrace()
                    // Exceptions thrown upstream become a readable network message; showLoad
                    // defaults to false here, which ends loading.
                    _uiState.postValue(
                        AccountLogoutUiState(userMsg = it.dispatchNetExceptionMsg(App.CONTEXT))
                    )
                }
                .collectLatest {
                    // Each posted state is a new object, so flags from the earlier loading state
                    // reset to their defaults.
                    it.doSuccess {
                        _uiState.postValue(AccountLogoutUiState(isLogoutSuccess = true))
                    }.doError { errorMsg ->
                        _uiState.postValue(AccountLogoutUiState(userMsg = errorMsg))
                    }
                }
        }
    }
}

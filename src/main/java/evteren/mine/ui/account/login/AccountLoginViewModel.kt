/*
 * Logs in with a phone number or e-mail, using either the password or a code as codeLoginType
 * picks. On success the returned user gets the typed account as savedAccount. The user is then
 * saved through UserPrefs, posted to App.userEntity and passed to App.updateLogin, and only after
 * that is the login reported through uiState.
 */
package evteren.mine.ui.account.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.databind.BooleanObservableField
import com.evbelor.lib.mvvm.databind.StringObservableField
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.utils.VerificationUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import evteren.mine.repository.UserRepository
import evteren.mine.utils.UserPrefs
import hprt.com.evteren.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * Log in by password or by code. A logged-in user is saved and becomes App.userEntity.
 */
class AccountLoginViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    val account = StringObservableField()
    val password = StringObservableField()
    val code = StringObservableField()
    /** true: log in with a code, false: with the password. */
    val codeLoginType = BooleanObservableField()

    private val _uiState = MutableLiveData<AccountLoginUiState>()
    val uiState: LiveData<AccountLoginUiState> get() = _uiState

    fun login() {
        val name = account.get()
        // Phone is checked first, so 1 means phone and 2 means e-mail; any other input posts the
        // error and sends nothing.
        val accountType = when {
            VerificationUtils.isMobile(name) -> 1
            VerificationUtils.isEmail(name) -> 2
            else -> {
                _uiState.postValue(
                    AccountLoginUiState(errorMsg = App.CONTEXT.getString(R.string.user_account_please_input_right_tel_or_email))
                )
                return
            }
        }
        val codeLogin = codeLoginType.get()
        // Only one secret is sent, and codeLogin tells the server which kind it is.
        val secret = if (codeLogin) code.get() else password.get()
        launchOnUI {
            userRepository.login(name, secret, accountType, codeLogin)
                .onStart { _uiState.postValue(AccountLoginUiState(showLoad = true)) }
                .catch { _uiState.postValue(AccountLoginUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    it.doSuccess { user ->
                        if (user == null) return@doSuccess
                        user.savedAccount = name
                        UserPrefs.saveUserInfo(user)
                        App.userEntity.postValue(user)
                        App.updateLogin(user)
                        // Posted last, after the user has been stored and broadcast.
                        _uiState.postValue(AccountLoginUiState(userInfo = user))
                    }.doError { msg ->
                        _uiState.postValue(AccountLoginUiState(errorMsg = msg))
                    }
                }
        }
    }
}

/**
 * bindPhone is not set by this view model.
 */
data class AccountLoginUiState(
    val showLoad: Boolean = false,
    val errorMsg: String? = null,
    val userInfo: UserInfo? = null,
    val bindPhone: Boolean? = null
)

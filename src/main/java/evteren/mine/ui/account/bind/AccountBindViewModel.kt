/*
 * Holds the account typed on the bind screen and runs its two requests, sending the code and
 * binding. Each request is a flow whose progress, failure and result are posted to uiState as
 * separate one-field states. Flow errors become a message through dispatchNetExceptionMsg, and
 * server errors pass their own message on. A successful bind stores the returned user as the
 * signed-in one.
 */
package evteren.mine.ui.account.bind

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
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
 * Binds a phone number or e-mail, checked with a code, to the account of a third-party sign-in
 * (openId, thirdType); the server answers with the signed-in user.
 */
class AccountBindViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    val account = StringObservableField()
    val code = StringObservableField()

    private val _uiState = MutableLiveData<AccountBindUiState>()
    val uiState: LiveData<AccountBindUiState> get() = _uiState

    /**
     * Sends the binding code: to an e-mail at once, to a phone with the picture captcha typed.
     */
    fun sendCode(captcha: String, sessionId: String, thirdType: Int) {
        // Read before the coroutine starts, so the request uses the account as it was at the tap.
        val name = account.get()
        launchOnUI {
            // The e-mail path ignores the captcha and session arguments; any other input goes down
            // the phone path and is left to the server to check.
            val flow = if (VerificationUtils.isEmail(name)) userRepository.getBindThirdEmailCode(name, thirdType)
            else userRepository.getBindThirdPhoneCode(name, captcha, sessionId, thirdType)
            // The catch operator only handles failures from the request flow; an exception thrown
            // inside the collect block is not caught here.
            flow.onStart { _uiState.postValue(AccountBindUiState(showLoad = true)) }
                .catch { _uiState.postValue(AccountBindUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    it.doSuccess { _uiState.postValue(AccountBindUiState(codeSent = true)) }
                        .doError { msg -> _uiState.postValue(AccountBindUiState(errorMsg = msg)) }
                }
        }
    }

    fun bind(openId: String, thirdType: Int) {
        val name = account.get()
        // Phone is checked before e-mail, so 1 means phone and 2 means e-mail; any other input
        // posts the error and returns before a request is made.
        val accountType = when {
            VerificationUtils.isMobile(name) -> 1
            VerificationUtils.isEmail(name) -> 2
            else -> {
                _uiState.postValue(
                    AccountBindUiState(errorMsg = App.CONTEXT.getString(R.string.user_account_please_input_right_tel_or_email))
                )
                return
            }
        }
        launchOnUI {
            userRepository.bindContact(name, accountType, openId, thirdType, code.get())
                .onStart { _uiState.postValue(AccountBindUiState(showLoad = true)) }
                .catch { _uiState.postValue(AccountBindUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    it.doSuccess { user ->
                        if (user != null) {
                            // Set before saving, so the stored user and the broadcast user both
                            // carry the account they were bound with.
                            user.savedAccount = name
                            UserPrefs.saveUserInfo(user)
                            App.userEntity.postValue(user)
                            App.updateLogin(user)
                        }
                        // Posted even when the reply has no user; the screen then stays open.
                        _uiState.postValue(AccountBindUiState(userInfo = user))
                    }.doError { msg ->
                        _uiState.postValue(AccountBindUiState(errorMsg = msg))
                    }
                }
        }
    }
}

/**
 * Each post sets one field and leaves the others at their defaults.
 */
data class AccountBindUiState(
    val showLoad: Boolean = false,
    val errorMsg: String? = null,
    val codeSent: Boolean = false,
    val userInfo: UserInfo? = null
)

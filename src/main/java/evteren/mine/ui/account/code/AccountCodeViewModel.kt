/*
 * Fetches picture captchas and sends codes, posting each step to uiState as a one-field state.
 * mType remembers the last code kind, so getImgCode and the three-argument getCode, which take no
 * type, reuse it. A sent code starts a one-second countdown in the shared queryLeft, which every
 * screen reads to enable its code button.
 */
package evteren.mine.ui.account.code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.utils.VerificationUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.SmsCaptchaData
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import evteren.mine.repository.UserRepository
import hprt.com.evteren.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * Sends verification codes. An e-mail account gets its code at once; a phone number first needs
 * the picture captcha (prepareGetCode shows it, getCode sends it with the typed captcha). type: 2
 * password reset, 3 login, 4 account deletion, as the screens pass it.
 */
class AccountCodeViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    private val _uiState = MutableLiveData<AccountCodeUiState>()
    val uiState: LiveData<AccountCodeUiState> get() = _uiState

    /**
     * Starts at 0 and is updated by prepareGetCode and by the four-argument getCode.
     */
    private var mType = 0

    fun prepareGetCode(account: String?, type: Int) {
        mType = type
        // Input that is neither an e-mail nor a phone number posts the error and sends nothing.
        when {
            VerificationUtils.isEmail(account) -> getCode(account!!, type, "", "")
            VerificationUtils.isMobile(account) -> getImgCode(account)
            else -> _uiState.postValue(
                AccountCodeUiState(errorMsg = App.CONTEXT.getString(R.string.user_account_please_input_right_tel_or_email))
            )
        }
    }

    fun getImgCode(account: String?) {
        launchOnUI {
            // A null account is sent as an empty string.
            userRepository.getCaptcha(account ?: "", mType)
                .onStart { _uiState.postValue(AccountCodeUiState(showLoad = true)) }
                .catch { _uiState.postValue(AccountCodeUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    it.doSuccess { captcha ->
                        _uiState.postValue(AccountCodeUiState(captcha = captcha))
                    }.doError { msg ->
                        _uiState.postValue(AccountCodeUiState(errorMsg = msg))
                    }
                }
        }
    }

    /**
     * The argument order differs from the four-argument form: captcha comes before sessionId here
     * and after it there.
     */
    fun getCode(account: String?, captcha: String, sessionId: String) {
        getCode(account ?: "", mType, sessionId, captcha)
    }

    fun getCode(account: String?, type: Int, sessionId: String, captcha: String) {
        mType = type
        val phone = account ?: ""
        launchOnUI {
            // The e-mail path ignores captcha and sessionId, so callers pass empty strings for
            // them.
            val flow = if (VerificationUtils.isEmail(phone)) {
                userRepository.getEmailCode(phone, type)
            } else {
                userRepository.getPhoneCode(phone, captcha, sessionId, type)
            }
            flow.onStart { _uiState.postValue(AccountCodeUiState(showLoad = true)) }
                .catch { _uiState.postValue(AccountCodeUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    // Success is judged by the reply code 200 rather than by doSuccess; any other
                    // code shows the reply message as a toast.
                    if (it.code == 200) {
                        _uiState.postValue(AccountCodeUiState(getCodeSuccess = true))
                        countDown()
                    } else {
                        _uiState.postValue(AccountCodeUiState(toastMsg = it.message))
                    }
                }
        }
    }

    private fun countDown() {
        launchOnUI {
            try {
                // Posts 60, 59 … 0, one second apart, so the button opens about 60 seconds after
                // the code was sent. Each success launches its own loop.
                for (left in COUNT_DOWN downTo 0) {
                    queryLeft.postValue(left)
                    delay(1000)
                }
            } finally {
                // Also runs when the coroutine is cancelled, so a cancelled countdown does not
                // leave the button at a mid value.
                queryLeft.postValue(0)
            }
        }
    }

    companion object {
        private const val COUNT_DOWN = 60

        /**
         * Seconds left before another code can be asked for; shared by every screen.
         */
        @JvmStatic
        val queryLeft = MutableLiveData(0)
    }
}

/**
 * Each post sets one field and leaves the others at their defaults.
 */
data class AccountCodeUiState(
    val showLoad: Boolean = false,
    val errorMsg: String? = null,
    val toastMsg: String? = null,
    val captcha: SmsCaptchaData? = null,
    val getCodeSuccess: Boolean = false
)

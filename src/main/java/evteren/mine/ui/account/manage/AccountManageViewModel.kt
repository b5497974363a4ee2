/*
 * Changes the avatar, nickname and industry, and loads the industry list. Once the server accepts
 * a change, the user detail is fetched again into the cached App.userEntity and UserPrefs before
 * the success flag is posted, so observers of the user see the new data. The avatar takes three
 * steps: an upload token, the upload through uploadRepository, and then storing the uploaded
 * address. Results reach uiState as one-field states.
 */
package evteren.mine.ui.account.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import evteren.mine.repository.UploadRepository
import evteren.mine.repository.UserRepository
import evteren.mine.utils.UserPrefs
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * Profile changes: avatar, nickname, industry. After a change the user's details are fetched
 * again and saved.
 */
class AccountManageViewModel(
    private val userRepository: UserRepository,
    private val uploadRepository: UploadRepository
) : BaseViewModel() {

    /**
     * Built to allow null values; this view model never sets it.
     */
    val isCN = UnPeekLiveData.Builder<Boolean?>().setAllowNullValue(true).create()

    private val _uiState = MutableLiveData<AccountManageUiState>()
    val uiState: LiveData<AccountManageUiState> get() = _uiState

    fun getIndustryList() {
        launchOnUI {
            // No loading state is posted for this request, and a null list becomes an empty one.
            userRepository.getIndustryList()
                .catch { _uiState.postValue(AccountManageUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    it.doSuccess { list ->
                        _uiState.postValue(AccountManageUiState(industryList = list ?: emptyList()))
                    }.doError { msg ->
                        _uiState.postValue(AccountManageUiState(errorMsg = msg))
                    }
                }
        }
    }

    fun modifyIndustry(userId: String, industryId: Int, extra: String) {
        launchOnUI {
            userRepository.modifyIndustry(userId, industryId, extra)
                .onStart { _uiState.postValue(AccountManageUiState(showLoad = true)) }
                .catch { _uiState.postValue(AccountManageUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    it.doSuccess {
                        // refreshUser suspends until the detail request ends, so the success flag
                        // comes after the refreshed user.
                        refreshUser(userId)
                        _uiState.postValue(AccountManageUiState(modifyIndustrySuccess = true))
                    }.doError { msg ->
                        _uiState.postValue(AccountManageUiState(errorMsg = msg))
                    }
                }
        }
    }

    fun modifyNickName(userId: String, nickName: String) {
        launchOnUI {
            userRepository.modifyNickName(userId, nickName)
                .onStart { _uiState.postValue(AccountManageUiState(showLoad = true)) }
                .catch { _uiState.postValue(AccountManageUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    it.doSuccess {
                        // Same order as for the industry: refresh first, then post the flag.
                        refreshUser(userId)
                        _uiState.postValue(AccountManageUiState(modifyNameSuccess = true))
                    }.doError { msg ->
                        _uiState.postValue(AccountManageUiState(errorMsg = msg))
                    }
                }
        }
    }

    /**
     * Uploads the picked picture, then stores its address as the avatar.
     */
    fun modifyAvatar(userId: String, path: String) {
        launchOnUI {
            userRepository.getQiNiuTokenHm()
                .onStart { _uiState.postValue(AccountManageUiState(showLoad = true)) }
                .catch { _uiState.postValue(AccountManageUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    it.doSuccess { token ->
                        if (token == null) return@doSuccess
                        // The upload reports through a callback, so the address is stored in a new
                        // coroutine started by saveAvatar.
                        uploadRepository.executeUpload(token, listOf(path)) { result ->
                            if (result.success) {
                                // Only the first uploaded address is used, since a single path was
                                // uploaded.
                                saveAvatar(userId, result.data!![0])
                            } else {
                                _uiState.postValue(AccountManageUiState(errorMsg = result.message))
                            }
                        }
                    }.doError { msg ->
                        _uiState.postValue(AccountManageUiState(errorMsg = msg))
                    }
                }
        }
    }

    private fun saveAvatar(userId: String, url: String) {
        launchOnUI {
            userRepository.modifyAvatar(userId, url)
                .catch { _uiState.postValue(AccountManageUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    it.doSuccess {
                        refreshUser(userId)
                        _uiState.postValue(AccountManageUiState(modifyAvatarUrlSuccess = true))
                    }.doError { msg ->
                        _uiState.postValue(AccountManageUiState(errorMsg = msg))
                    }
                }
        }
    }

    private suspend fun refreshUser(userId: String) {
        // Without a signed-in user, nothing is fetched.
        val user = App.userEntity.value ?: return
        // Failures are only printed, and the change that triggered the refresh still reports
        // success.
        userRepository.getUserDetail(userId).catch { it.printStackTrace() }.collectLatest {
            it.doSuccess { detail ->
                user.userDetail = detail
                UserPrefs.saveUserInfo(user)
                App.userEntity.postValue(user)
            }
        }
    }
}

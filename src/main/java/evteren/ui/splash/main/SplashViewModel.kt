package evteren.ui.splash.main

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.databind.BooleanObservableField
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.doSuccess
import com.allavio.provider.utils.AdDispatchHelper
import evteren.mine.repository.UserRepository
import evteren.mine.utils.UserPrefs
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * State of the splash screen: whether the splash ad is shown, and when start-up work is done.
 */
class SplashViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    val showAdOb = BooleanObservableField()

    val uiState = UnPeekLiveData<SplashUiState>()

    fun initData() {
        initUmengAndGetLatestUser()
    }

    /**
     * Takes back the saved login, refreshes the user's details, asks for the splash ad (type 3),
     * then reports start-up done. A failed refresh keeps the saved user.
     */
    fun getLatestUser() {
        launchOnUI {
            val user = App.userEntity.value ?: UserPrefs.readUserInfo()
                .takeIf { !it.userId.isNullOrEmpty() }?.also { App.userEntity.postValue(it) }
            if (user != null && !user.userId.isNullOrEmpty()) {
                userRepository.getUserDetail(user.userId).catch {
                    it.printStackTrace()
                }.collectLatest {
                    it.doSuccess { detail ->
                        user.userDetail = detail
                        UserPrefs.saveUserInfo(user)
                        App.userEntity.postValue(user)
                    }
                }
            }
            AdDispatchHelper.getAdData(user?.userId ?: "", 3)
            uiState.postValue(SplashUiState(initSuccess = true))
        }
    }
}

data class SplashUiState(val initSuccess: Boolean = false)

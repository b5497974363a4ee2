package evteren.ui.fragment

import com.blankj.utilcode.util.GsonUtils
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.data.bean.AppGroup
import com.allavio.base.data.bean.AppItem
import com.allavio.provider.common.App
import com.allavio.provider.data.database.UpdateInfo
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import evteren.mine.repository.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

/**
 * The app centre: the server's app groups, and the package check before a mini-program opens.
 */
class AppViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    val uiState = UnPeekLiveData<AppUiState>()

    fun queryAppList() {
        launchOnUI {
            userRepository.getAppList().catch {
                it.printStackTrace()
                uiState.postValue(AppUiState(errMsg = it.dispatchNetExceptionMsg(App.CONTEXT)))
            }.collectLatest {
                it.doSuccess { list ->
                    uiState.postValue(AppUiState(appList = list ?: emptyList()))
                }.doError { msg ->
                    uiState.postValue(AppUiState(errMsg = msg))
                }
            }
        }
    }

    /**
     * Asks for the newest package of the mini-program; the reply (or, without one, the stored
     * package) is handed on as updateInfo for the screen to open.
     */
    fun queryAppUpdateVersion(version: String, appItem: AppItem) {
        launchOnUI {
            userRepository.queryAppUpdateVersion(version, appItem.downloadUrlKey).onStart {
                uiState.postValue(AppUiState(isLoading = true))
            }.catch {
                it.printStackTrace()
                uiState.postValue(AppUiState(errMsg = it.dispatchNetExceptionMsg(App.CONTEXT)))
            }.collectLatest {
                it.doSuccess { info ->
                    // The package fields as the server names them (version, fileUrl).
                    val data = JSONObject(GsonUtils.toJson(info ?: Any()))
                    val updateInfo = UpdateInfo().also { u ->
                        u.oldVersion = version
                        u.appItem = appItem
                        u.appName = appItem.downloadUrlKey
                        u.url = data.optString("fileUrl")
                        u.version = data.optString("version").ifEmpty { version }
                    }
                    uiState.postValue(AppUiState(updateInfo = updateInfo))
                }.doError { msg ->
                    uiState.postValue(AppUiState(errMsg = msg))
                }
            }
        }
    }
}

data class AppUiState(
    val appList: List<AppGroup>? = null,
    val isLoading: Boolean = false,
    val errMsg: String? = null,
    val updateInfo: UpdateInfo? = null
)

/**
 * One group row of the app centre list.
 */
data class AppModel(val appGroup: AppGroup)

/*
 * Holds the LiveData read by the Me tab and the home page. Each public fetch launches on the UI
 * scope and runs either a repository flow or a BusinessApi post. The reply or exception goes to
 * handle/on functions that post into these fields. Several of those fields are internal
 * MutableLiveData exposed as read-only LiveData. For recent labels, a logged-in user's cloud
 * templates are saved locally as dataType 2 rows, and then the list is reread from DatabaseHelper.
 * Font groups are stored as one row per font name.
 */
package evteren.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.allavio.provider.model.remote.BusinessApi
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.respository.ResourceRepository
import com.allavio.provider.utils.DatabaseHelper
import com.allavio.template.data.bean.FontGroup
import evteren.mine.repository.UserRepository
import evteren.mine.ui.aboutus.AboutUsUiState
import evteren.mine.ui.aboutus.SelectItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * The Me tab and the home page's user data: user and VIP info, banners, recent labels, the font
 * catalogue and the about-us list. Each reply goes through the Handle and On files beside it.
 */
class MineViewModel(
    private val userRepository: UserRepository,
    private val resourceRepository: ResourceRepository
) : BaseViewModel() {

    /**
     * The builder allows null, so null can be posted to user, which a plain UnPeekLiveData would
     * not accept.
     */
    val user = UnPeekLiveData.Builder<UserInfo?>().setAllowNullValue(true).create()
    val isCN = MutableLiveData<Boolean>()
    val vipStatus = UnPeekLiveData<Boolean>()
    val deviceName = UnPeekLiveData.Builder<String?>().setAllowNullValue(true).create()

    /** Me-tab banner. */
    val uiMineBannerState = UnPeekLiveData<MineUiBannerState>()

    /**
     * The field is internal so the handler functions can post to it. Outside code reads only
     * uiBannerState.
     */
    internal val _uiBannerState = MutableLiveData<MineUiBannerState>()
    /** Home-page banner. */
    val uiBannerState: LiveData<MineUiBannerState> get() = _uiBannerState

    internal val _aboutUsState = MutableLiveData<AboutUsUiState>()
    val aboutUsState: LiveData<AboutUsUiState> get() = _aboutUsState

    internal val _uiState = MutableLiveData<MineUiState>()
    val uiState: LiveData<MineUiState> get() = _uiState

    /** Recent labels for the home list. */
    val labelList = UnPeekLiveData<MutableList<RecentlyUseInfo>>()
    /**
     * Template list posted by the template handlers.
     */
    val templates = UnPeekLiveData<List<TemplateInfoNew>>()
    /** Result of deleteTemplate. */
    val delete = UnPeekLiveData<Boolean>()

    fun getUserInfo(userInfo: UserInfo) {
        launchOnUI {
            // A missing userId is sent as an empty string, not skipped. getVipInfo does the same.
            userRepository.getUserDetail(userInfo.userId ?: "")
                .catch { onGetUserInfoError(it) }
                .collectLatest { handleGetUserInfoResponse(it, userInfo) }
        }
    }

    fun getVipInfo(userInfo: UserInfo) {
        launchOnUI {
            userRepository.getVipInfo(userInfo.userId ?: "")
                .catch { onGetVipInfoError(it) }
                .collectLatest { handleGetVipInfoResponse(it, userInfo) }
        }
    }

    fun getBanner() {
        launchOnUI {
            // The same banner request as getHomeBanner, sent with the "Mine_Banner" key and
            // handled separately.
            resourceRepository.getBannerData(App.userEntity.value?.userId ?: "", "Mine_Banner")
                .catch { onGetBannerError(it) }
                .collectLatest { handleGetBannerResponse(it) }
        }
    }

    fun getHomeBanner() {
        launchOnUI {
            resourceRepository.getBannerData(App.userEntity.value?.userId ?: "", "Home_Banner")
                .catch { onGetHomeBannerError(it) }
                .collectLatest { handleGetHomeBannerResponse(it) }
        }
    }

    fun getUserLabelInfo() {
        launchOnUI {
            // Without a user only the local labels are listed.
            if (App.userEntity.value == null) {
                // Without a user, the labels come only from the local database and no request is
                // made.
                labelList.postValue(DatabaseHelper.getRecentlyUseInfo(30).toMutableList())
                return@launchOnUI
            }
            // With a user, the server's templates are fetched. The handlers then save them through
            // saveUserLabelBlock or fall back to userLabelErrorHandler.
            userRepository.getTemplateInfo()
                .catch { onGetUserLabelInfoError(it) }
                .collectLatest { handleGetUserLabelInfoResponse(it) }
        }
    }

    fun deleteTemplate(templateId: String) {
        launchOnUI {
            userRepository.deleteTemplate(templateId)
                .catch { onDeleteTemplateError(it) }
                .collectLatest { handleDeleteTemplateResponse(it) }
        }
    }

    /** Called from the delete reply's success step. */
    internal fun deleteTemplateSuccess(result: Any?) {
        // The reply body is ignored. Only success reaches delete, as true.
        delete.postValue(true)
    }

    /** Called from the delete reply's error step. */
    internal fun deleteTemplateFailure(result: Any?) {
        // Any failure posts false, whatever the reason.
        delete.postValue(false)
    }

    fun getAboutUsList() {
        launchOnUI {
            // A plain suspend post has no flow catch, so every Exception from the request or the
            // reply handler goes to the error step.
            try {
                handleGetAboutUsListResponse(
                    BusinessApi.post<BaseResponse<List<SelectItem>>>(
                        "/api/tem.app_shared/getAboutUsList",
                        BusinessRequestMap.create("user_id" to App.userId)
                    )
                )
            } catch (e: Exception) {
                onGetAboutUsListError(e)
            }
        }
    }

    fun getNewFontList() {
        launchOnUI {
            try {
                handleGetNewFontListResponse(
                    BusinessApi.post<BaseResponse<List<FontGroup>>>(
                        "/api/tem.app_shared/getNewFontList",
                        BusinessRequestMap.create("user_id" to App.userId)
                    )
                )
            } catch (e: Exception) {
                onGetNewFontListError(e)
            }
        }
    }

    /**
     * Keeps one font row per name, so fonts that the editor finds missing can be downloaded.
     */
    internal fun saveFontInfos(groups: List<FontGroup>) {
        // Groups whose list is null are skipped. return@forEach skips only a font with a null name
        // and moves on to the next font in the same group.
        groups.forEach { group ->
            group.list?.forEach { font ->
                val name = font.fontName ?: return@forEach
                DbFont().apply {
                    fontName = name
                    fontUrl = font.fontUrl
                }.saveOrUpdate("fontName = ?", name)
            }
        }
    }

    /**
     * Saves the user's cloud labels as recent rows (data type 2), then lists the recent labels.
     */
    internal fun saveUserLabelBlock(
        list: List<TemplateInfoNew>,
        vm: MineViewModel
    ): suspend CoroutineScope.() -> Unit = {
        list.forEach { t ->
            val id = t.id.toString()
            // Builds the rows for saveUserLabelBlock. The returned lambda does nothing until the
            // caller invokes it.
            RecentlyUseInfo().apply {
                templateId = id
                name = t.name
                url = t.file_web
                imageUrl = t.image_address
                width = t.width
                height = t.height
                data = GsonUtils.toJson(t)
                dataType = 2
                // update_time is used when present, otherwise add_time. If the date string cannot
                // be parsed, string2Millis returns -1, takeIf rejects it, and the current time is
                // stored instead.
                updateTime = TimeUtils.string2Millis(t.update_time ?: t.add_time).takeIf { it > 0 }
                    ?: System.currentTimeMillis()
            }.saveOrUpdate("templateId = ? and dataType = ?", id, "2")
        }
        vm.labelList.postValue(DatabaseHelper.getRecentlyUseInfo(30).toMutableList())
    }

    /**
     * When fetching labels fails, the error text is ignored and the local list is posted, so the
     * home list still fills.
     */
    internal fun userLabelErrorHandler(): suspend CoroutineScope.(String) -> Unit = {
        labelList.postValue(DatabaseHelper.getRecentlyUseInfo(30).toMutableList())
    }
}

/**
 * Banner lists: list for the Me tab (read as mineBannerData), homeList for the home page (read as
 * homeBannerData).
 */
data class MineUiBannerState(
    val list: MutableList<com.allavio.provider.data.bean.BannerData.BannerItem>? = null,
    val homeList: MutableList<com.allavio.provider.data.bean.BannerData.BannerItem>? = null,
    val errorMessage: String? = null,
    val loadMsg: String? = null
) {
    /**
     * The name mineBannerData reads the Me-tab list.
     */
    val mineBannerData get() = list
    /**
     * The name homeBannerData reads the home-page list.
     */
    val homeBannerData get() = homeList
    /**
     * The name errorMsg reads errorMessage.
     */
    val errorMsg get() = errorMessage
}

/**
 * Carries only an error message.
 */
data class MineUiState(val errorMessage: String? = null)

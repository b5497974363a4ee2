/*
 * Applies the result of a VIP info query. On success it stores the returned VipInfo on the current
 * user, saves that user through UserPrefs and reposts it on App.userEntity, and it posts a success
 * tip only when isTip is set. On error it posts the error message as the UI state.
 */
package evteren.mine.ui.account.vip

import com.allavio.provider.common.App
import com.allavio.provider.data.bean.VipInfo
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import evteren.mine.utils.UserPrefs

/**
 * @Description VIP信息查询响应处理器
 */
class QueryVipInfoResponseHandler(
    private val isTip: Boolean,
    private val viewModel: AccountVipViewModel
) {

    /**
     * 处理VIP信息查询的数据的响应
     */
    suspend fun handle(it: BusinessResponse<VipInfo>) {
        it.doSuccess { it ->
            App.userEntity.value?.let { u ->
                u.vipInfo = it
                UserPrefs.saveUserInfo(u)//更新本地内存
                //更新用户的vip状态
                App.userEntity.postValue(u)
            }
            // This check sits outside the user block, so the tip is posted even when
            // App.userEntity holds no user and nothing was saved.
            if (isTip) {
                // With isTip false, a successful query updates the user without posting any UI
                // state.
                viewModel._uiState.postValue(
                    AccountVipUiState(isTipSuccessMsg = true)
                )
            }

        }.doError {
            viewModel._uiState.postValue(
                AccountVipUiState(errorMsg = it)
            )
        }
    }
}

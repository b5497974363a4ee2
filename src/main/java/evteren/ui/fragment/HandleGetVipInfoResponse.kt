/*
 * On success, stores the VipInfo on the given userInfo and on App.userEntity's current value, then
 * reposts that entity. It saves userInfo through UserPrefs and posts it to user. Errors are not
 * handled here.
 */
package evteren.ui.fragment

import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.data.bean.VipInfo
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doSuccess

import evteren.mine.utils.UserPrefs

internal suspend fun MineViewModel.handleGetVipInfoResponse(response: BusinessResponse<VipInfo>, userInfo: UserInfo) {
    response.doSuccess {
        userInfo.vipInfo = it
        // When App.userEntity holds no value, apply and the repost are skipped, but userInfo is
        // still saved and posted.
        App.userEntity.value?.apply {
            this.vipInfo = it
            // savedAccount uses telephone, and falls back to email when telephone is null or
            // empty.
            if (this.telephone.isNullOrEmpty()) {
                this.savedAccount = this.email
            } else {
                this.savedAccount = this.telephone
            }
        }?.run {
            // The same mutated object is posted again so observers of App.userEntity get the new
            // vipInfo.
            App.userEntity
                .postValue(this)
        }
        UserPrefs.saveUserInfo(userInfo)
        user.postValue(userInfo)
    }
}

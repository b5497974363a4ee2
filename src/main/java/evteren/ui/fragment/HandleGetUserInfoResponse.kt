/*
 * On success, attaches the fetched UserDetail to the given userInfo, calls getVipInfo with it,
 * then posts it to user. Errors are not handled here.
 */
package evteren.ui.fragment

import com.allavio.provider.data.bean.UserDetail
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doSuccess

internal suspend fun MineViewModel.handleGetUserInfoResponse(response: BusinessResponse<UserDetail>, userInfo: UserInfo) {
    response.doSuccess {
        // The detail is set first so that getVipInfo and the post both see the updated object.
        userInfo.userDetail = it
        getVipInfo(userInfo)
        user.postValue(userInfo)
    }
}

/*
 * Stores under the "openHistory" preference whether the member record fetched for the current user
 * has isPrWs() equal to 1, posting the user id as JSON and parsing the reply with Gson.
 */
package com.allavio.provider.utils

import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.allavio.base.convert.GsonConverter
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.VipInfo
import com.allavio.provider.model.remote.BusinessRequestMap
import kotlinx.coroutines.CoroutineScope

internal suspend fun TemplateHelper.checkOpenHistory(scope: CoroutineScope) {
    // With no user id the flag is set to false and no request is sent.
    if (App.userId.isEmpty()) {
        SPUtils.getInstance().put("openHistory", false)
        return
    }
    try {
        val vipInfo = scope.Post<VipInfo>("/api/tem.app_member/getMemberUser") {
            json(
                BusinessRequestMap
                    .create("user_id" to App.userId)
            )
            converter = GsonConverter()
        }.await()
        SPUtils.getInstance().put("openHistory", vipInfo.isPrWs() == 1)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/*
 * Fetches the user's type "1" entries from classificationList. The map holds user id, type,
 * seconds timestamp, region flag and app id. It goes through HprtSecurity.businessApiSign, and the
 * one response is emitted.
 */
package com.allavio.edit.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.edit.data.bean.CloudFileItem
import com.allavio.provider.common.App
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResponse<List<CloudFileItem?>?>>.getImageList(
    userId: String, repository: EditCloudRepository
) {
    val param = HashMap<String, String>()

    param["user_id"] = userId
    param["type"] = "1"

    param["time_stamp"] = "${System.currentTimeMillis() / 1000}"
    // Only a true isCN gives "1"; false or null gives "2".
    param["is_overseas"] = if (App.isCN.value == true) {
        "1"
    } else {
        "2"
    }
    param["appid"] = "YOUR_APP_ID"
    val signedParam = HprtSecurity.businessApiSign(param)

    emit(
        repository.cloud.classificationList(
            LanguageHelper.getLanguageHeaderNew(),
            signedParam
        )
    )
}

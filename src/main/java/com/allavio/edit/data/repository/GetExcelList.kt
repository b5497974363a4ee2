/*
 * Fetches the user's type "2" entries from classificationList. The map holds user id, type, a
 * seconds timestamp, a region flag and the app id. It is passed through
 * HprtSecurity.businessApiSign, and the single response is emitted to the collector.
 */
package com.allavio.edit.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.edit.data.bean.CloudFileItem
import com.allavio.provider.common.App
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResponse<List<CloudFileItem?>?>>.getExcelList(
    userId: String, repository: EditCloudRepository
) {
    val param = HashMap<String, String>()

    param["user_id"] = userId
    // getImageList calls the same endpoint with "1", so this value alone tells the two requests
    // apart.
    param["type"] = "2"

    param["time_stamp"] = "${System.currentTimeMillis() / 1000}"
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

/*
 * Requests two-colour items for the caller's type code. It sends type, a seconds timestamp, a
 * region flag and the app id through HprtSecurity.businessApiSign, then emits the getTwoColor
 * response.
 */
package com.allavio.edit.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.edit.data.bean.TwoColorItem
import com.allavio.provider.common.App
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResponse<List<TwoColorItem?>?>>.getTwoColorData(
    type: Int,
    repository: EditCloudRepository,
) {
    val param = HashMap<String, String>()
    // The Int goes as its decimal text, so 3 becomes "3" and -1 becomes "-1".
    param["type"] = "$type"
    param["time_stamp"] = "${System.currentTimeMillis() / 1000}"
    param["is_overseas"] = if (App.isCN.value == true) {
        "1"
    } else {
        "2"
    }
    param["appid"] = "YOUR_APP_ID"
    val signedParam = HprtSecurity.businessApiSign(param)

    emit(
        repository.cloud.getTwoColor(
            LanguageHelper.getLanguageHeaderNew(),
            signedParam
        )
    )
}

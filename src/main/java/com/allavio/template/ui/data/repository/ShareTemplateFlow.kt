/*
 * Requests a share link for a template with a validity period: the user, period, template id and
 * request time are signed via HprtSecurity.businessApiSign, sent to cloud.shareTemplate with the
 * language header, and the single response is emitted.
 */
package com.allavio.template.ui.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.provider.common.App
import com.allavio.template.data.bean.ShareResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun TemplateNetRepository.emitShareTemplate(
    userId: String,
    time: String,
    templateId:String,
    emit: FlowCollector<BaseResponse<ShareResponse>>
) {
    // Whole seconds since the epoch, so 1700000000999 ms becomes "1700000000".
    val timestamp = (System.currentTimeMillis() / 1000).toString()
    val map = HashMap<String, String>()
    map["user_id"] = userId
    map["validity_period"] = time
    map["id"] = templateId
    map["time_stamp"] = timestamp
    map["is_overseas"] = if (App.isCN.value == true) "1" else "2"
    map["appid"] = "YOUR_APP_ID"
    val params = HprtSecurity.businessApiSign(map)
    val result = cloud.shareTemplate(LanguageHelper.getLanguageHeaderNew(), params)
    emit.emit(result)
}

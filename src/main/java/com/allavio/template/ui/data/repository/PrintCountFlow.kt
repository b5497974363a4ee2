/*
 * Builds a parameter map for the user, passes it through HprtSecurity.businessApiSign, fetches the
 * print count from cloud with the language header, and emits that single response to the given
 * collector.
 */
package com.allavio.template.ui.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.provider.common.App
import kotlinx.coroutines.flow.FlowCollector

suspend fun TemplateNetRepository.emitPrintCount(userId: String, emit: FlowCollector<BaseResponse<String>>){
    val timestamp = (System.currentTimeMillis() / 1000).toString()
    val map = HashMap<String,String>()
    map["user_id"] = userId
    map["time_stamp"] = timestamp
    // Gives "1" only when App.isCN.value is true; false or a null value both give "2".
    map["is_overseas"] = if (App.isCN.value == true) "1" else "2"
    map["appid"] = "YOUR_APP_ID"
    val params = HprtSecurity.businessApiSign(map)
    val result = cloud.getPrintCount(LanguageHelper.getLanguageHeaderNew(), params)
    emit.emit(result)
}

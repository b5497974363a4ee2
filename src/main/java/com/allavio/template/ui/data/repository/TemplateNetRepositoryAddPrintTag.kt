/*
 * Builds a signed request from one id and a user, then emits the cloud addPrintTag response from a
 * cold flow, so the timestamp and sign are computed on each collection rather than when
 * addPrintTag is called.
 */
package com.allavio.template.ui.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.provider.common.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun TemplateNetRepository.addPrintTag(
    userId: String,
    id: String
): Flow<BaseResponse<String>> {
    return flow {
        val timestamp = System.currentTimeMillis()
        val isOverseas = if (App.isCN.value == true) "1" else "2"
        val appId = "YOUR_APP_ID"
        val paramMap = hashMapOf<String, String>().apply {
            this["user_id"] = userId
            // Seconds, not milliseconds: 12345678 ms becomes "12345".
            this["time_stamp"] = "${timestamp / 1000}"
            this["is_overseas"] = isOverseas
            this["appid"] = appId
            this["id"] = id
        }
        val params = HprtSecurity.businessApiSign(paramMap)
        emit(cloud.addPrintTag(LanguageHelper.getLanguageHeaderNew(), params))
    }
}

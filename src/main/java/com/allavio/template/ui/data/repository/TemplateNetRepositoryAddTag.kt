/*
 * Joins the id array into a comma list and adds the user, a seconds timestamp, a region flag and
 * the app id. It signs the map with HprtSecurity and emits the cloud addTag response, but only
 * once the flow is collected.
 */
package com.allavio.template.ui.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.provider.common.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun TemplateNetRepository.addTag(
    ids: IntArray,
    userId: String
): Flow<BaseResponse<String>> {
    return flow {
        val sb = StringBuilder()
        ids.forEach {
            sb.append(it)
            sb.append(",")
        }
        // Empty ids end the flow with no emission and no request.
        if (sb.isEmpty()) return@flow
        val idStr = sb.toString()
        // Drops the trailing comma: [3, 7] builds "3,7," and becomes "3,7".
        val idsStr = idStr.substring(0, sb.length - 1)
        val timestamp = System.currentTimeMillis()
        val isOverseas = if (App.isCN.value == true) "1" else "2"
        val appId = "YOUR_APP_ID"
        val paramMap = hashMapOf<String, String>().apply {
            this["user_id"] = userId
            this["ids"] = idsStr
            this["time_stamp"] = "${timestamp / 1000}"
            this["is_overseas"] = isOverseas
            this["appid"] = appId
        }
        val params = HprtSecurity.businessApiSign(paramMap)
        emit(cloud.addTag(LanguageHelper.getLanguageHeaderNew(), params))
    }
}

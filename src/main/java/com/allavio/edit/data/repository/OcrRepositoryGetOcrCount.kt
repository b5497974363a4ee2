/*
 * Fetches a user's OCR count limit for a type as a single-value Flow. It signs the same parameter
 * set that adding a count uses, then calls the cloud client with a language header.
 */
package com.allavio.edit.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.edit.data.bean.OcrCountLimit
import com.allavio.provider.common.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun OcrRepository.getOcrCount(userId: String, type: Int): Flow<BaseResponse<OcrCountLimit>> {
    return flow {
        // A null isCN counts as overseas and sends 2. The timestamp is in whole seconds, so
        // 1700000123456 ms becomes 1700000123.
        val signParams = HprtSecurity.businessApiSign(
            hashMapOf(
                "user_id" to userId,
                "type" to type.toString(),
                "time_stamp" to "${System.currentTimeMillis() / 1000}",
                // 1 for mainland China, 2 for overseas
                "is_overseas" to (if (App.isCN.value == true) 1 else 2).toString(),
                "appid" to "YOUR_APP_ID"
            )
        )
        val header = LanguageHelper.getLanguageHeaderNew()
        emit(cloud.getOcrCount(header, signParams))
    }
}

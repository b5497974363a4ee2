/*
 * Records one OCR use for a user and type and returns the server reply as a single-value Flow. The
 * parameters are signed first, then sent with a language header through the repository's cloud
 * client.
 */
package com.allavio.edit.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.provider.common.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun OcrRepository.addOcrCount(userId: String, type: Int): Flow<BaseResponse<String>> {
    // The flow is cold, so signing and the timestamp run again on each collection rather than when
    // the function is called.
    return flow {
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
        emit(cloud.addOcrCount(header, signParams))
    }
}

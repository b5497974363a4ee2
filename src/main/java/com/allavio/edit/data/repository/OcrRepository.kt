package com.allavio.edit.data.repository

import com.allavio.edit.data.bean.OcrCountLimit
import com.allavio.provider.data.UrlConstant
import com.allavio.provider.model.remote.BusinessApi
import com.evbelor.lib.mvvm.data.response.BaseResponse

/**
 * The OCR and voice quota calls; getOcrCount and addOcrCount beside this file sign the fields and
 * call [cloud].
 */
class OcrRepository {
    val cloud = object : OcrService {}
}

interface OcrService {

    /** Today's quota of the user for one kind (1 photo, 2 voice, 3 AI). */
    suspend fun getOcrCount(language: String, params: Map<String, *>): BaseResponse<OcrCountLimit> =
        BusinessApi.post(UrlConstant.URL_GET_OCR_LIMIT, params, language)

    /** Counts one use of the quota. */
    suspend fun addOcrCount(language: String, params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_shared/addOcrCount", params, language)
}

package com.allavio.edit.data.repository

import com.allavio.edit.data.bean.CloudFileItem
import com.allavio.edit.data.bean.TwoColorItem
import com.allavio.provider.model.remote.BusinessApi
import com.evbelor.lib.mvvm.data.response.BaseResponse

/**
 * The editor's cloud-drive and two-colour calls; the request helpers beside this file fill and
 * sign the fields and call [cloud].
 */
class EditCloudRepository {
    val cloud = object : EditCloudService {}
}

/**
 * Each call posts its signed fields to its path on the business host, with the language header.
 */
interface EditCloudService {

    /** The user's cloud files of one kind (type 1 pictures, 2 spreadsheets). */
    suspend fun classificationList(language: String, params: Map<String, *>): BaseResponse<List<CloudFileItem?>?> =
        BusinessApi.post("/api/tem.app_cloud/classificationList", params, language)

    /** The sheets of the spreadsheet at url. */
    suspend fun changeExcel(language: String, params: Map<String, *>): BaseResponse<List<CloudFileItem?>?> =
        BusinessApi.post("/api/tem.app_cloud/changeExcel", params, language)

    /** Two-colour printers (1), papers (2) or banners (3). */
    suspend fun getTwoColor(language: String, params: Map<String, *>): BaseResponse<List<TwoColorItem?>?> =
        BusinessApi.post("/api/tem.app_shared/getTwoColor", params, language)
}

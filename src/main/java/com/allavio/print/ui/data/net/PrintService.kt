/*
 * Declares the print screen's business API calls as suspend methods with default bodies. Each
 * posts its params map to a fixed path through BusinessApi.post and returns the typed
 * BaseResponse: a print record, the printer model list, a cloud template's use time, and the
 * latest firmware. Implementers get these bodies without writing any.
 */
package com.allavio.print.ui.data.net

import com.allavio.print.data.bean.FirmwareInfo
import com.allavio.print.data.bean.PrinterBean
import com.allavio.provider.model.remote.BusinessApi
import com.evbelor.lib.mvvm.data.response.BaseResponse

/**
 * The print screen's calls of the business API (see [BusinessApi]).
 */
interface PrintService {

    suspend fun addUniAppPrintGoodsRecord(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/addUniAppPrintGoodsRecord", params)

    suspend fun getModel(params: Map<String, *>): BaseResponse<List<PrinterBean>> =
        BusinessApi.post("/api/tem.app_models/getNweModel", params)

    suspend fun updateCloudTemplateUseTime(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/updateCloudTemplateUseTime", params)

    suspend fun queryLastFirmware(params: Map<String, *>): BaseResponse<FirmwareInfo> =
        BusinessApi.post("/api/upgrade.firmware/queryLastFirmware", params)
}

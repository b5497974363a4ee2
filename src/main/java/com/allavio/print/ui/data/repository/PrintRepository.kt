/*
 * Wraps PrintService calls in cold flows that each build one request map, emit the single service
 * response and run their upstream work on Dispatchers.IO. Three methods build parameters with
 * BusinessRequestMap.create and the current user id, falling back to an empty string when no user
 * is set. The firmware lookup instead fills a plain HashMap and passes it through
 * HprtSecurity.businessApiSign. Nothing is sent until a collector subscribes, and each new
 * collection repeats the call.
 */
package com.allavio.print.ui.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.print.data.bean.FirmwareInfo
import com.allavio.print.data.bean.PrinterBean
import com.allavio.print.ui.data.net.PrintService
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.BusinessRequestMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PrintRepository(val service: PrintService) {

    /**
     * shareCode is passed into the map as given, so it may be null.
     */
    fun addUniAppPrintGoodsRecord(shareCode: String?, data: String): Flow<BaseResponse<String>> = flow {
        emit(
            service.addUniAppPrintGoodsRecord(
                BusinessRequestMap.create(
                    "user_id" to (App.userEntity.value?.userId ?: ""),
                    "share_code" to shareCode,
                    "print_data" to data
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Asks only for the first page of at most 100 models matching modelName.
     */
    fun getModel(modelName: String): Flow<BaseResponse<List<PrinterBean>>> = flow {
        val additionRequestMap = BusinessRequestMap.create(
            "user_id" to (App.userEntity.value?.userId ?: ""),
            "page" to "1",
            "size" to "100",
            "model_name" to modelName
        )
        emit(service.getModel(additionRequestMap))
    }.flowOn(Dispatchers.IO)

    fun updateCloudTemplateUseTime(templateId: String): Flow<BaseResponse<String>> = flow {
        emit(
            service.updateCloudTemplateUseTime(
                BusinessRequestMap.create(
                    "user_id" to (App.userEntity.value?.userId ?: ""),
                    "ids" to templateId
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    fun getLastFirmware(printerName: String, version: String): Flow<BaseResponse<FirmwareInfo>> = flow {
        val payload = HashMap<String, String>().apply {
            put("printerModel", printerName)
            put("version", version)
            // Whole seconds, so 1700000000123 ms becomes 1700000000.
            put("time_stamp", "${System.currentTimeMillis() / 1000}")
            // 1 when the region is China, 2 otherwise (including unknown)
            put("is_overseas", if (App.isCN.value == true) "1" else "2")
            put("appid", "YOUR_APP_ID")
        }
        // The request parameters are signed before they are sent
        val params = HprtSecurity.businessApiSign(payload)
        emit(service.queryLastFirmware(params))
    }.flowOn(Dispatchers.IO)

}

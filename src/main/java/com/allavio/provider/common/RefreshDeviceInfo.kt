/*
 * Looks up the printer model by the device's printer name with a request for page 1 of size 1, and
 * stores the first match in deviceInfo.printerBean, changing the object passed in instead of
 * returning a value.
 */
package com.allavio.provider.common

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.allavio.base.common.DeviceInfo
import com.allavio.print.data.bean.PrinterBean
import com.allavio.provider.model.remote.BusinessRequestMap
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * 刷新设备信息
 */
suspend fun CoroutineScope.refreshDeviceInfo(deviceInfo: DeviceInfo) {
    try {
        val asyncToDataList = Post<String>("/api/tem.app_models/getNweModel") {
            // A missing user id or printer name is sent as an empty string.
            json(BusinessRequestMap.create(
                "user_id" to (App.userEntity.value?.userId ?: ""),
                "page" to "1", "size" to "1", "model_name" to (deviceInfo.printerName ?: "")
            ))
        }.await()
        val jsonDeviceInfo = JSONObject(asyncToDataList)
        if (jsonDeviceInfo.optInt("code") == 200) {
            jsonDeviceInfo.optJSONArray("data")?.let {
                val printerBeans = GsonUtils.fromJson<List<PrinterBean>>(
                    it.toString(),
                    GsonUtils.getListType(PrinterBean::class.java)
                )
                // An empty or unparsable data array keeps the existing printerBean.
                if (printerBeans?.isNotEmpty() == true) {
                    deviceInfo.printerBean= printerBeans.first()
                }
            }
        }
    } catch (e: Exception) {
        // Network and JSON errors are only printed, so the caller cannot tell a failed lookup from
        // a request that found no model.
        e.printStackTrace()
    }
}

/*
 * Asks the firmware service for the newest firmware for the connected printer and reports the
 * answer to the Bluetooth fragment. checkFirmware builds the request from the device info, signs
 * it and passes it to reqKtWay. reqKtWay posts it, turns the response code into a fragment
 * callback, then records the firmware name on the kept device and its saved list entry. An
 * exception anywhere ends in lastFirmware(null).
 */
package com.allavio.print.ui.fragment

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.evbelor.lib.mvvm.data.network.Url
import com.evbelor.security.HprtSecurity
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.utils.GsonUtil
import com.allavio.print.data.protocol.response.FirmwareResponse
import com.allavio.provider.common.App
import kotlinx.coroutines.CoroutineScope

internal suspend fun checkFirmware(
    fragment: BluetoothFragment,
    scope: CoroutineScope,
    info: DeviceInfo,
) {
    try {
        // A missing or empty app code returns early, with no callback to the fragment.
        if (info.printerBean?.appCode.isNullOrEmpty()) return
        // time_stamp is in seconds, so 1234567 ms gives "1234"; is_overseas is "1" only when
        // App.isCN is true, and "2" when it is false or unset.
        val map = hashMapOf(
            "model_name" to (info.printerBean?.modelName ?: ""),
            "model_code" to (info.printerBean?.appCode ?: ""),
            "firm_printer_v" to
                    (info.firmwareVersion ?: "1.0.0"),//没有固件版本就默认是1.0.0
            "model_sn" to (info.sn ?: ""),//SN
            "rev_type" to "FMW",
            "time_stamp" to (System.currentTimeMillis() / 1000).toString(),
            "is_overseas" to (if (App.isCN.value == true) "1" else "2").toString(),
            "appid" to "YOUR_APP_ID"
        )
        val data = HprtSecurity.businessApiSign(map)
        scope.reqKtWay(data, fragment)
    } catch (e: Exception) {
        e.printStackTrace()
        fragment.lastFirmware(null)
    }
}

private suspend fun CoroutineScope.reqKtWay(
    data: Map<String, Any?>,
    fragment: BluetoothFragment
) {
    val response = Post<String>(
        Url.businessUrl.value + "/api/upgrade.firmware/revDownloadSign"
    ) { json(data) }.await()
    LogUtils.d(response)
    val body = GsonUtil.getInstance()
        .fromJson(response, FirmwareResponse::class.java)
    // 200 passes on the firmware info and 402 reports no firmware on the server; any other code,
    // or a body that parses to null, reports null.
    when (body?.code) {
        200 -> fragment.lastFirmware(body.firmwareInfo)
        402 -> fragment.noFirmwareOnServer()
        else -> fragment.lastFirmware(null)
    }
    fragment.firmwareInfo = body?.firmwareInfo
    DeviceHelper.getDeviceKeep()?.let {
        //保存当前设备的最新升级固件的版本号
        val firmwareVersion = body?.firmwareInfo?.name ?: it.firmwareVersion
        it.newFirmwareVersion = firmwareVersion
        // Each list entry whose address matches the kept device gets that device stored as JSON
        // and is saved or updated by address.
        fragment.connectViewModel.bluetoothList.value?.forEach { info ->
            if (info.deviceAddress == it.address) {
                info.deviceInfo = GsonUtils.toJson(it)
                info.saveOrUpdate(
                    "deviceAddress = ?",
                    info.deviceAddress
                )
            }
        }
    }
}

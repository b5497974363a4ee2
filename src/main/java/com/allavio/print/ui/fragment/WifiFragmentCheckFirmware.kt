/*
 * Asks the business server for the newest firmware of the given printer and records the answer.
 * The printer's model, serial and firmware version are put in a map, signed by
 * HprtSecurity.businessApiSign and posted as JSON. The reply's code picks the fragment callback.
 * The firmware info is then stored on the fragment and written into the kept device.
 */
package com.allavio.print.ui.fragment

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.evbelor.lib.mvvm.data.network.Url
import com.evbelor.security.HprtSecurity
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.utils.GsonUtil
import com.allavio.print.data.protocol.response.FirmwareResponse
import com.allavio.provider.common.App
import kotlinx.coroutines.CoroutineScope

internal suspend fun WifiFragment.checkFirmware(scope: CoroutineScope, deviceInfo: DeviceInfo) {
    // Without an app code no request is made, so no callback runs and firmwareInfo keeps its old
    // value.
    if (deviceInfo.printerBean?.appCode.isNullOrEmpty()) return
    val map = HashMap<String, String>()
    map["model_name"] = deviceInfo.printerBean?.modelName ?: ""
    map["model_code"] = deviceInfo.printerBean?.appCode ?: ""
    map["firm_printer_v"] = deviceInfo.firmwareVersion ?: "1.0.0"
    map["model_sn"] = deviceInfo.sn ?: ""
    map["rev_type"] = "FMW"
    // Seconds, not milliseconds: 12345 ms is sent as "12".
    map["time_stamp"] = (System.currentTimeMillis() / 1000).toString()
    // A null isCN value counts as false and sends 2.
    map["is_overseas"] = (if (App.isCN.value == true)  1 else 2).toString()
    map["appid"] = "YOUR_APP_ID"
    val params = HprtSecurity.businessApiSign(map)
    val result = scope.Post<String>(Url.businessUrl.value + "/api/upgrade.firmware/revDownloadSign") {
        json(params)
    }.await()
    val firmnware = GsonUtil.getInstance().fromJson(result, FirmwareResponse::class.java)
    // An unparsable reply gives a null code, which takes the else branch like any unknown code.
    when (firmnware?.code) {
        200 -> {
            lastFirmware(firmnware?.firmwareInfo)
        }
        402 -> {
            noFirmwareOnServer()
        }
        else -> {
            lastFirmware(null)
        }
    }
    // Kept for the update dialog, as the Bluetooth tab keeps it.
    firmwareInfo = firmnware?.firmwareInfo
    // When the server gave no firmware name, the current version is copied, so no newer version is
    // shown; Wi-Fi rows with the same address are rewritten.
    DeviceHelper.getDeviceKeep()?.let { device ->
        device.newFirmwareVersion = firmnware?.firmwareInfo?.name ?: device.firmwareVersion
        connectViewModel.wifiList.value?.forEach { deviceInfo ->
            if (deviceInfo.deviceAddress == device.address) {
                deviceInfo.deviceInfo = GsonUtils.toJson(device)
                deviceInfo.saveOrUpdate("deviceAddress = ?", deviceInfo.deviceAddress)
            }
        }
    }
}

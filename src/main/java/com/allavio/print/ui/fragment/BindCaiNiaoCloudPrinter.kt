/*
 * Binds a cloud printer on the server, then on success builds a local DeviceInfo for it and
 * finishes setup. The bind reply is read as raw JSON. The status request instead uses
 * GsonConverter to map the reply onto CloudDeviceStatus. After a successful bind the order is
 * fixed: hide the dialog, build the DeviceInfo, fetch its status, keep it in DeviceHelper, save it
 * as the last connected device, then refresh the fragment's printer list. A failed bind only shows
 * the server message.
 */
package com.allavio.print.ui.fragment

import com.drake.net.Post
import com.drake.net.utils.withIO
import com.hjq.toast.Toaster
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.convert.GsonConverter
import com.allavio.print.data.protocol.response.data.CloudDeviceStatus
import com.allavio.provider.common.App
import com.allavio.provider.data.database.CloudDeviceInfo
import com.allavio.provider.model.remote.AtlasRequestMap
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Binds a printer by serial, IMEI and verification code `verifyCode`. The callback gets true only when the
 * bind reply has code 200. It gets false for any other code or any exception.
 */
suspend fun CoroutineScope.bindCaiNiaoCloudPrinter(
    sn: String,
    imei: String,
    verifyCode: String,
    cloudDeviceInfo: CloudDeviceInfo,
    fragment: CloudFragment,
    callback: (Boolean) -> Unit,
) {
    // The bind request takes the user id from App.userId, while the status request below reads
    // App.userEntity.value?.userId.
    val map = AtlasRequestMap.create(
        "Third", "addCainiaoEquipment",
        "sn" to sn,
        "imei" to imei,
        "userId" to App.userId,
        "verify_code" to verifyCode,
        "model" to cloudDeviceInfo.modelName
    )
    try {
        val bindRequest = Post<String>("/api/tem.distInterface/distData") {
            json(map)
        }
        val body = bindRequest.await()

        // A non-JSON body makes JSONObject throw, which the catch turns into a toast and false. A
        // missing "code" gives optInt's 0, so it counts as a failed bind.
        val bodyJsonObj = JSONObject(body)
        val code = bodyJsonObj.optInt("code")
        val message = bodyJsonObj.optString("message")

        if (code != 200) {
            Toaster.showShort(message)
        } else {
            fragment.setWifiDialog.hideDialog()
            // The serial is also used as the address, matching the address that saveConnectDevice
            // stores and looks rows up by.
            val deviceInfo = DeviceInfo(2).apply {
                this.sn = sn
                this.imei = imei
                this.name = cloudDeviceInfo.modelName
                this.printerName = cloudDeviceInfo.modelName
                this.address = sn
                // Parsing the stored JSON runs on the IO dispatcher. It yields null when the
                // CloudDeviceInfo has no json.
                this.printerBean = withIO { loadPrinterBean(cloudDeviceInfo) }
            }

            val param = AtlasRequestMap.create(
                "File",
                "getHmSingleEquipmentStatus",
                "userId" to App.userEntity.value?.userId,
                "sn" to sn
            )

            val statusRequest = Post<CloudDeviceStatus>("/api/tem.distInterface/distData") {
                json(param)
                converter = GsonConverter()
            }
            // The status is filled in before updatePrintParams and DeviceHelper.setDeviceKeep run
            // on this DeviceInfo.
            deviceInfo.statusValue = statusRequest.await().status

            deviceInfo.updatePrintParams()
            DeviceHelper.setDeviceKeep(deviceInfo)
            // Remember the bound printer as the last connected device
            withIO {
                saveConnectDevice(cloudDeviceInfo, sn, fragment, deviceInfo)
            }
            // The list refresh runs only after the local record and preferences have been written.
            fragment.connectViewModel.getCloudPrinterList()
        }



        // Reached on both branches, so a non-200 reply shows its toast and then reports false
        // here.
        callback.invoke(code == 200)
    } catch (e: Exception) {
        Toaster.showShort(e.message.toString())
        callback.invoke(false)
    }

}

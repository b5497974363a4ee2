/*
 * Renames a device on the cloud service, and on success stores the new name locally and reloads
 * the cloud printer list through the fragment's view model.
 */
package com.allavio.print.ui.fragment

import com.drake.net.Post
import com.hjq.toast.Toaster
import com.allavio.provider.common.App
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.model.remote.AtlasRequestMap
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal suspend fun renameDeviceOnCloud(
    lifecycleScope: CoroutineScope,
    deviceInfo: LocalConnectDeviceInfo,
    newDeviceName: String,
    cloudFragment: CloudFragment
) {
    try {
        // The device address is sent as `sn` with the current user id, and the response body is
        // awaited as a raw string.
        val json = lifecycleScope.Post<String>("/api/tem.distInterface/distData") {
            json(
                AtlasRequestMap.create(
                    "File", "editHmEquipment",
                    "userId" to App.userEntity.value?.userId,
                    "sn" to deviceInfo.deviceAddress,
                    "name" to newDeviceName
                )
            )
        }.await()
        JSONObject(json).run {
            // Only code 200 counts as success; any other code shows the server's message and
            // changes nothing locally.
            if (optInt("code") == 200) {
                deviceInfo.deviceName = newDeviceName
                // The row is matched by deviceAddress, so the stored record for this device is
                // updated rather than duplicated.
                deviceInfo.saveOrUpdate("deviceAddress = ?", deviceInfo.deviceAddress)
                cloudFragment.connectViewModel.getCloudPrinterList()
            } else {
                Toaster.showShort(optString("message"))
            }
        }
    } catch (e: Exception) {
        // Network and JSON errors are only logged, with no toast and no local change.
        e.printStackTrace()
    }
}

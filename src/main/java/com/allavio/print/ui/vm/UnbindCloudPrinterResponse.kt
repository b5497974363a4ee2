/*
 * Finishes a cloud printer unbind. On code 200 it posts success at once. Then, inside a coroutine
 * scope, it deletes the printer's local records by serial, clears the kept and current device, and
 * reloads the cloud printer list.
 */
package com.allavio.print.ui.vm

import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import com.allavio.base.common.DeviceHelper
import com.allavio.print.data.dao.AppDatabase
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.model.remote.response.BusinessResponse
import org.litepal.LitePal

internal fun ConnectViewModel.onUnbindCloudPrinterResponse(response: BusinessResponse<String>, sn: String) {
    if (response.code == 200) {
        uiState.postValue(ConnectUiState.success(response.message))
        scope {
            LitePal.deleteAll(
                LocalConnectDeviceInfo::class.java, "deviceAddress = ?",
                sn
            )
            // The kept device's name must be read here, because setDeviceKeep(null) below clears
            // it. With no name, the connectDeviceInfoDao row is left in place.
            val keepDevice = DeviceHelper.getDeviceKeep()
            val name = keepDevice?.name
            if (name != null) {
                withIO {
                    AppDatabase.buildDatabase(App.CONTEXT).connectDeviceInfoDao().delete(sn, name)
                }
            }
            DeviceHelper.setDeviceKeep(null)
            App.deviceInfo.postValue(null)
            App.removeLastConnectDevice()
            getCloudPrinterList()
        }
    } else {
        // Any code other than 200 leaves every local record untouched.
        uiState.postValue(ConnectUiState.error(response.message))
    }
}

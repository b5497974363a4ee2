/*
 * Deletes a saved Bluetooth device from both local stores and refreshes the fragment's device
 * list. LitePal removes rows by address, and the DAO deletes by address and name. The saved
 * last-connected entries are reset when they point at the removed kept device. The list reload
 * runs on the main thread.
 */
package com.allavio.print.ui.fragment

import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.runMain
import com.allavio.base.common.DeviceHelper
import com.allavio.provider.common.App
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import org.litepal.LitePal

internal fun removeDevice(fragment: BluetoothFragment, item: LocalConnectDeviceInfo) {
    LitePal.deleteAll(
        LocalConnectDeviceInfo::class.java,
        "deviceAddress = ?",
        item.deviceAddress
    )
    // The DAO delete is skipped when database is null; a null address or name is passed as an
    // empty string.
    fragment.database?.connectDeviceInfoDao()
        ?.delete(item.deviceAddress ?: "", item.deviceName ?: "")
    val deviceInfo = DeviceHelper.getDeviceKeep()
    if (deviceInfo != null) {
        // The saved last-connected name and vendor are reset only when they match the kept
        // device's name and the removed item is that device.
        if (SPUtils.getInstance().getString("lastConnectDeviceName", "") ==
            deviceInfo.name && item.deviceName == deviceInfo.name
        ) {
            SPUtils.getInstance().put("lastConnectDeviceName", "")
            SPUtils.getInstance().put("lastConnectPrinterVendor", 0)
        }
    }
    // When the details dialog is open, the reload waits until its dismissal finishes; otherwise it
    // runs at once.
    runMain {
        if (fragment.detailsDialog.isShow()) {
            fragment.detailsDialog.dismissWith {
                App.getLastConnectDevice()
                fragment.connectViewModel.getBluetoothDeviceList()
            }
        } else {
            App.getLastConnectDevice()
            fragment.connectViewModel.getBluetoothDeviceList()
        }
    }
}

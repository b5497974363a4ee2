/*
 * Connects the fragment to a Wi-Fi printer the user picked. A connected device is first dropped
 * through the Wi-Fi binder. The result of PrintManagerFacade.connectWifi then chooses between two
 * paths. On success the device is kept, connection events are posted and the device list is
 * refreshed. On failure everything is cleared and the user is told.
 */
package com.allavio.print.ui.fragment

import android.content.Intent
import com.drake.net.utils.runMain
import com.hjq.toast.Toaster
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.PrinterAutoConnectEvent
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.event.ConnectEvent
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus

internal suspend fun WifiFragment.connectWifiDeviceNew(
    connectedDeviceInfo: DeviceInfo?,
    deviceInfo: DeviceInfo
) {
    if (connectedDeviceInfo != null && connectViewModel.wifiBinder?.disconnectDevice() == true) {
        connectViewModel.getBluetoothDeviceList()
    }
    if (PrintManagerFacade.getInstance().connectWifi(deviceInfo)) {
        DeviceHelper.setDeviceKeep(deviceInfo)
        EventBus.getDefault().post(ConnectionEvent(Intent("com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS"), 1))
        val event = ConnectEvent()
        event.apply {
            connect = true
            connectType = 1
        }
        EventBus.getDefault().post(event)
        // The IP dialog is a view, so it is closed on the UI thread.
        requireActivity().runOnUiThread {
            if (ipInputDialog.isShow) {
                ipInputDialog.dismiss()
            }
        }
        connectViewModel.getWifiDeviceList()
    } else {
        PrintManagerFacade.getInstance().disConnect()
        DeviceHelper.setDeviceKeep(null)
        // postValue lets the template be cleared from a background thread.
        App.recommendTemplate.postValue(null)
        Toaster.showShort(getString(R.string.base_ip_connect_fail))
        EventBus.getDefault().post(PrinterAutoConnectEvent(false))
    }
    // The loading dialog closes after both outcomes.
    runMain { mLoadingDialog.dismiss() }
}

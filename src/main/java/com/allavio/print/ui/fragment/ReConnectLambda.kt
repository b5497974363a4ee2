/*
 * Reconnects the Bluetooth fragment to a saved printer while a loading dialog is shown. Any live
 * link is dropped first, then after three seconds up to three connect attempts run. Success keeps
 * the device and posts a service intent and a ConnectEvent. Failure or an exception disconnects
 * and clears both the kept device and App.deviceInfo.
 */
package com.allavio.print.ui.fragment

import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.drake.net.utils.runMain
import com.drake.net.utils.withIO
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.event.ConnectEvent
import hprt.com.evteren.R as EvteRenR
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

internal suspend fun reConnect(fragment: BluetoothFragment, item: DeviceInfo) {
    runMain { showLoading(fragment) }
    try {
        if (PrintManagerFacade.getInstance().isConnected) {
            PrintManagerFacade.getInstance().disConnect()
        }
        delay(3000)
        var connectCount = 0
        var connected: Boolean
        // 最多尝试连接3次
        while (true) {
            // Each attempt runs on the IO dispatcher, and attempts follow each other with no
            // pause. With three failures the loop exits with connected still false.
            connected = withIO { connected(item) }
            connectCount++
            LogUtils.d("connectCount:" + connectCount + "  time:" + System.currentTimeMillis())
            if (connected || connectCount == 3) {
                break
            }
        }
        if (!connected) {
            PrintManagerFacade.getInstance().disConnect()
            DeviceHelper.setDeviceKeep(null)
            App.deviceInfo.value = null
        } else {
            DeviceHelper.setDeviceKeep(item)
            val serviceIntent = Intent("com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS")
            EventBus.getDefault().post(ConnectionEvent(serviceIntent))
            // connectSuccess runs on IO, only after the success intent has been posted.
            withIO {
                BluetoothHelper.connectSuccess(fragment, item)
            }
            // The event marks the link as connected, with connect type 0 and the item's printer
            // name.
            val connectionEvent = ConnectEvent()
            connectionEvent.setConnect(true)
            connectionEvent.setDeviceName(item.printerName)
            connectionEvent.setConnectType(0)
            EventBus.getDefault().post(connectionEvent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        PrintManagerFacade.getInstance().disConnect()
        DeviceHelper.setDeviceKeep(null)
        App.deviceInfo.postValue(null)
    }
    // Runs after success, failure and the catch alike, and dismisses the dialog only if it is
    // still showing.
    runMain {
        if (fragment.mLoadingDialog.isShow) {
            fragment.mLoadingDialog.dismiss()
        }
    }
}

/**
 * Turns on the text area and sets the reconnect message before showing the dialog.
 */
private fun showLoading(fragment: BluetoothFragment) {
    fragment.mLoadingDialog.showLoadingText(true)
    fragment.mLoadingDialog.updateLoading(
        fragment.getString(
            EvteRenR.string.base_reconnect_device
        )
    )
    fragment.mLoadingDialog.showLoading()
}

// One Bluetooth connect attempt to the device; true when the link is open.
private fun connected(item: DeviceInfo): Boolean =
    PrintManagerFacade.getInstance().connectBluetooth(item, false)

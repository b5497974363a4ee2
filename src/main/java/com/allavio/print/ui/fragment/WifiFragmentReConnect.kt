/*
 * Reconnects the fragment to a Wi-Fi printer behind a loading dialog. Any current connection is
 * dropped, and after a 3 s pause connectWifi is tried on the IO dispatcher up to three times.
 * Success keeps the device, records it through afterReconnect and posts connection events. Failure
 * or any exception disconnects and clears the kept device and App.deviceInfo. The dialog is
 * dismissed in every case.
 */
package com.allavio.print.ui.fragment

import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.drake.net.utils.runMain
import com.drake.net.utils.withIO
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.print.data.dao.AppDatabase
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.event.ConnectEvent
import hprt.com.evteren.R
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

internal suspend fun WifiFragment.reConnect(deviceInfo: DeviceInfo) {
    runMain {
        mLoadingDialog.showLoadingText(true)
        mLoadingDialog.updateLoading(getString(R.string.base_reconnect_device))
        mLoadingDialog.showLoading()
    }
    try {
        if (PrintManagerFacade.getInstance().isConnected) {
            PrintManagerFacade.getInstance().disConnect()
        }
        delay(3000)

        // Try to connect up to three times
        var connectSuccess = withIO { PrintManagerFacade.getInstance().connectWifi(deviceInfo) }
        var connectCount = 0
        connectCount++
        LogUtils.d("connectCount:$connectCount  time:${System.currentTimeMillis()}")
        // connectCount already counts the first try, so the loop adds at most two: the counts go
        // 1, 2, 3 and the loop stops at 3 even if all three failed.
        while (!connectSuccess && connectCount < 3) {
            connectSuccess = withIO { PrintManagerFacade.getInstance().connectWifi(deviceInfo) }
            connectCount++
            LogUtils.d("connectCount:$connectCount  time:${System.currentTimeMillis()}")
        }
        if (!connectSuccess) {
            PrintManagerFacade.getInstance().disConnect()
            DeviceHelper.setDeviceKeep(null)
            App.deviceInfo.value = null
        } else {
            DeviceHelper.setDeviceKeep(deviceInfo)
            EventBus.getDefault().post(ConnectionEvent(Intent("com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS")))
            // The record is written before ConnectEvent is posted, so listeners see the device
            // already saved.
            withIO { afterReconnect(deviceInfo) }
            EventBus.getDefault().post(ConnectEvent().apply {
                connect = true
                deviceName = deviceInfo.printerName
                connectType = 1
            })
        }
    } catch (e: Exception) {
        e.printStackTrace()
        PrintManagerFacade.getInstance().disConnect()
        DeviceHelper.setDeviceKeep(null)
        App.deviceInfo.postValue(null)
    }
    // Checking isShow leaves a dialog that was already closed alone.
    runMain { if (mLoadingDialog.isShow) { mLoadingDialog.dismiss() } }
}

/** Records the Wi-Fi printer just reconnected, as a connected Bluetooth printer is. Runs off the main thread. */
private fun WifiFragment.afterReconnect(deviceInfo: DeviceInfo) {
    lastConnectWifiAddress = deviceInfo.address
    // An open database is reused; otherwise one is built from the fragment's context, which needs
    // the fragment to be attached.
    BluetoothHelper.recordConnected(database ?: AppDatabase.buildDatabase(requireContext()), 1, deviceInfo)
}

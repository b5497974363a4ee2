/*
 * BroadcastReceiver that turns Wi-Fi broadcasts into one onDeviceLost callback. It counts the
 * radio being disabled, or the network reaching DISCONNECTED, as a loss. The callback fires only
 * when DeviceHelper holds a kept printer whose connectType is 1.
 */
package com.allavio.print.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.allavio.base.common.DeviceHelper

/**
 * Tells the Wi-Fi service when the kept Wi-Fi printer is lost with the phone's Wi-Fi (switched off
 * or disconnected).
 */
class WifiReceiver(private val listener: WifiListener) : BroadcastReceiver() {

    interface WifiListener {
        fun onDeviceLost()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action, or a missing NetworkInfo, counts as not lost. In-between states such
        // as DISABLING or DISCONNECTING are ignored too.
        val lost = when (intent.action) {
            WifiManager.WIFI_STATE_CHANGED_ACTION ->
                intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_DISABLED
            WifiManager.NETWORK_STATE_CHANGED_ACTION ->
                intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)?.state == NetworkInfo.State.DISCONNECTED
            else -> false
        }
        val deviceKeep = DeviceHelper.getDeviceKeep()
        if (lost && deviceKeep != null && deviceKeep.connectType == 1) {
            listener.onDeviceLost()
        }
    }
}

/*
 * Logs whether the device is connected, each time the receiver gets a broadcast; it keeps no state
 * and tells nothing else.
 */
package com.evbelor.lib.mvvm.data.response.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.LogUtils

/**
 * Hears changes of the network connection.
 */
class NetworkStateReceive : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Asks for the current connection state instead of reading the intent.
        LogUtils.d("network connected: ${NetworkUtils.isConnected()}")
    }
}

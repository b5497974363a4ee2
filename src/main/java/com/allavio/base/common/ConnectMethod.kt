package com.allavio.base.common

/**
 * Name of a connection type ([DeviceInfo].CONNECT_TYPE_*), as the analytics calls report it.
 */
object ConnectMethod {
    @JvmStatic
    fun getConnectMethod(connectType: Int): String = when (connectType) {
        DeviceInfo.CONNECT_TYPE_BLUETOOTH -> "bluetooth"
        DeviceInfo.CONNECT_TYPE_WIFI -> "wifi"
        DeviceInfo.CONNECT_TYPE_CLOUD -> "cloud"
        DeviceInfo.CONNECT_TYPE_STA -> "sta"
        DeviceInfo.CONNECT_TYPE_AP -> "ap"
        DeviceInfo.CONNECT_TYPE_NPC -> "npc"
        DeviceInfo.CONNECT_TYPE_USB -> "usb"
        else -> "unknown"
    }
}

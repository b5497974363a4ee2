/*
 * Sorts the Wi-Fi device list in place, highest updateTime first, then posts that same list to
 * wifiList.
 */
package com.allavio.print.ui.vm

import com.allavio.provider.data.database.LocalConnectDeviceInfo

// 处理Wi-Fi设备列表
internal fun ConnectViewModel.handleWifiDeviceList(data: MutableList<LocalConnectDeviceInfo>) {
    if (data.size > 1) {
        data.sortByDescending { info -> info.updateTime }
    }
    wifiList.postValue(data)
}

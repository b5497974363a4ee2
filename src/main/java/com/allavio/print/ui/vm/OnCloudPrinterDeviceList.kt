package com.allavio.print.ui.vm

import com.allavio.provider.data.database.LocalConnectDeviceInfo

/**
 * Cloud printer device list callback.
 * Sorts by update time and updates cloudPrinterList LiveData.
 */
internal fun ConnectViewModel.onCloudPrinterDeviceList(devices: MutableList<LocalConnectDeviceInfo>) {
    if (devices.size > 1) {
        devices.sortByDescending { it.updateTime }
    }
    // postValue allows calling off the main thread; rapid repeated posts may deliver only the last
    // list.
    cloudPrinterList.postValue(devices)
}

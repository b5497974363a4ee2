package com.allavio.print.ui.vm

import com.allavio.provider.data.database.LocalConnectDeviceInfo

/**
 * Bluetooth device list update callback.
 * Sorts by update time, resets the status of unconnected devices and updates bluetoothList LiveData.
 */
internal fun ConnectViewModel.onBluetoothDeviceList(devices: MutableList<LocalConnectDeviceInfo>) {
    // Newest update first; lists with zero or one entry need no sort.
    if (devices.size > 1) {
        devices.sortByDescending { it.updateTime }
    }
    devices.forEach {
        // Only connected devices keep their statusValue.
        if (!it.isConnect) {
            it.statusValue = 0
        }
    }
    // Assigning value directly requires the main thread.
    bluetoothList.value = devices
}

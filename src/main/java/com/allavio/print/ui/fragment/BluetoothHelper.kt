package com.allavio.print.ui.fragment

import com.blankj.utilcode.util.SPUtils
import com.allavio.base.common.DeviceInfo
import com.allavio.print.data.dao.AppDatabase
import com.allavio.print.data.entity.ConnectDeviceInfo
import com.allavio.provider.common.App

class BluetoothHelper {
    companion object {
        /**
         * Records a Bluetooth printer that has just been connected: its saved connection row
         * (inserted, or updated when the address and name are already saved) and the last device
         * in the preferences. Runs off the main thread.
         */
        fun connectSuccess(fragment: BluetoothFragment, deviceInfo: DeviceInfo) =
            recordConnected(fragment.database ?: AppDatabase.buildDatabase(fragment.requireContext()), 0, deviceInfo)

        /** The saved connection row of a printer of [connectType] (0 Bluetooth, 1 Wi-Fi) and the last device. */
        fun recordConnected(db: AppDatabase, connectType: Int, deviceInfo: DeviceInfo) {
            val dao = db.connectDeviceInfoDao()
            ConnectDeviceInfo().run {
                this.connectType = connectType
                name = deviceInfo.name ?: ""
                address = deviceInfo.address ?: ""
                updateTime = System.currentTimeMillis()
                val saved = dao.getItemByAddressAndName(address, name)
                if (saved == null) {
                    dao.insert(this)
                } else {
                    id = saved.id
                    dao.update(this)
                }
            }
            SPUtils.getInstance().put("lastConnectDeviceName", deviceInfo.name)
            SPUtils.getInstance().put("lastConnectPrinterVendor", deviceInfo.printerVendor)
            App.getLastConnectDevice()
        }
    }
}

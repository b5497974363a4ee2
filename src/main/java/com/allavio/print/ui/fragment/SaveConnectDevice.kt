/*
 * Records a newly bound cloud printer as the last connected device. It upserts a ConnectDeviceInfo
 * row keyed by serial and model name. It then writes the device name and vendor to
 * SharedPreferences and calls App.getLastConnectDevice(). The database work is blocking, and the
 * bind flow runs it inside withIO.
 */
package com.allavio.print.ui.fragment

import com.blankj.utilcode.util.SPUtils
import com.allavio.base.common.DeviceInfo
import com.allavio.print.data.dao.AppDatabase
import com.allavio.print.data.entity.ConnectDeviceInfo
import com.allavio.provider.common.App
import com.allavio.provider.data.database.CloudDeviceInfo

fun saveConnectDevice(
    cloudDeviceInfo: CloudDeviceInfo,
    sn: String,
    fragment: CloudFragment,
    deviceInfo: DeviceInfo
) {
    ConnectDeviceInfo().run {
        connectType = 2
        name = cloudDeviceInfo.modelName
        address = sn
        updateTime = System.currentTimeMillis()

        val db = AppDatabase.buildDatabase(fragment.requireContext())
        val dao = db.connectDeviceInfoDao()
        // An existing row with the same serial and model has its id copied in, so update
        // overwrites that row instead of adding a duplicate.
        val itemByAddress = dao.getItemByAddressAndName(sn, cloudDeviceInfo.modelName)
        if (itemByAddress == null) {
            dao.insert(this)
        } else {
            id = itemByAddress.id
            dao.update(this)
        }


    }
    // Both preference values are written before App.getLastConnectDevice() is called.
    SPUtils.getInstance().put("lastConnectDeviceName", deviceInfo.name)
    SPUtils.getInstance().put("lastConnectPrinterVendor", deviceInfo.printerVendor)


    App.getLastConnectDevice()

}

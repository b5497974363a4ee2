package com.allavio.print.ui.fragment

import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.runMain
import com.allavio.base.common.DeviceHelper
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import org.litepal.LitePal

internal suspend fun WifiFragment.removeDevice(deviceInfo: LocalConnectDeviceInfo) {
    // The device is removed from both stores; a null address or name is passed as "".
    LitePal.deleteAll(
        LocalConnectDeviceInfo::class.java, "deviceAddress = ?", deviceInfo.deviceAddress
    )
    database?.connectDeviceInfoDao()?.delete(deviceInfo.deviceAddress ?: "", deviceInfo.deviceName ?: "")

    //当前连接的打印机被删除
    val lastVendor = SPUtils.getInstance().getString("lastConnectDeviceName", "")
    val connectedDeviceInfo = DeviceHelper.getDeviceKeep()
    // Compares the saved name with the kept device and the removed one; on a match, name and
    // vendor are reset.
    if (lastVendor == connectedDeviceInfo?.name && lastVendor == deviceInfo.deviceName) {
        SPUtils.getInstance().put("lastConnectDeviceName", "")
        SPUtils.getInstance().put("lastConnectPrinterVendor", 0)
    }
    runMain { if (detailsDialog.isShow) detailsDialog.dismiss() }
}

/*
 * Loads all stored LocalConnectDeviceInfo rows through LitePal and calls
 * DeviceHelper.getDeviceKeep only when none exist.
 */
package com.allavio.print.ui.fragment

import com.allavio.base.common.DeviceHelper
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import org.litepal.LitePal

/**
 * 本地没有已连接设备记录时获取设备保持信息
 */
internal suspend fun checkDeviceKeep() {
    if (LitePal.findAll(LocalConnectDeviceInfo::class.java).isEmpty()) {
        DeviceHelper.getDeviceKeep()
    }
}

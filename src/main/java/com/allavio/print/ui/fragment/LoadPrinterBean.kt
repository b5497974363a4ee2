/*
 * Turns a CloudDeviceInfo's stored JSON into a PrinterBean, or null when json is null; the bind
 * flow calls this inside withIO.
 */
package com.allavio.print.ui.fragment

import com.blankj.utilcode.util.GsonUtils
import com.allavio.print.data.bean.PrinterBean
import com.allavio.provider.data.database.CloudDeviceInfo

fun loadPrinterBean(cloudDeviceInfo: CloudDeviceInfo): PrinterBean? {
    val str = cloudDeviceInfo.json
    if (str != null) {
        return GsonUtils.fromJson(
            str,
            PrinterBean::class.java
        )
    }
    return null
}

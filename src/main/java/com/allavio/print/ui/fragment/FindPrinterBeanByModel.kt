/*
 * Finds the first stored CloudDeviceInfo whose modelName equals the connected device's deviceName
 * and parses its JSON into a PrinterBean. It returns null when no row matches or the row has no
 * JSON.
 */
package com.allavio.print.ui.fragment

import com.blankj.utilcode.util.GsonUtils
import com.allavio.print.data.bean.PrinterBean
import com.allavio.provider.data.database.CloudDeviceInfo
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import org.litepal.LitePal

fun findPrinterBeanByModel(model: LocalConnectDeviceInfo): PrinterBean? {
    // A null deviceName is queried as an empty model name.
    val first = LitePal.where("modelName = ?", model.deviceName ?: "")
        .findFirst(CloudDeviceInfo::class.java)

    val str = first?.json
    if (str != null) {
        return GsonUtils.fromJson(
            str,
            PrinterBean::class.java
        )
    }
    return null
}

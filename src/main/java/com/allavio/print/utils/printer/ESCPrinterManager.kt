package com.allavio.print.utils.printer

import NorneZo.HPRTPrinterHelper
import android.graphics.Bitmap
import com.allavio.base.common.DeviceInfo

/**
 * Sends a label bitmap to the open printer link, once per copy. Series with their own way of
 * printing a page extend it.
 */
open class ESCPrinterManager {

    /**
     * 0 when every copy was sent, -1 on bad input or when the printer refused a copy.
     */
    open fun printBitmap(
        deviceInfo: DeviceInfo?, bitmap: Bitmap?, perCount: Int, alignment: Int,
        isLabel: Boolean, containImg: Boolean, keepPrint: Boolean, typeA4: Int
    ): Int {
        if (deviceInfo == null || bitmap == null) {
            return -1
        }
        val copies = if (perCount < 1) 1 else perCount
        for (i in 0 until copies) {
            if (!HPRTPrinterHelper.printBitmap(bitmap, bitmap.height, typeA4, deviceInfo.compress == 1, i == copies - 1)) {
                HPRTPrinterHelper.clearCache()
                return -1
            }
        }
        return 0
    }
}

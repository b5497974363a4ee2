/*
 * Prints a bitmap on the printer through HPRTPrinterHelper after checking the ribbon level,
 * returning 0 on success and -1 when input is missing, the ribbon is low or printing fails. The
 * bitmap is either passed through BmpUtil's A5 handling or scaled to a fixed width before
 * printing.
 */
package com.allavio.print.utils.printer

import NorneZo.HPRTPrinterHelper
import android.graphics.Bitmap
import android.util.Log
import com.drake.net.utils.runMain
import com.hjq.toast.Toaster
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.common.DeviceInfo
import com.allavio.print.ui.service.DeviceService
import com.allavio.provider.common.App
import hprt.com.evteren.R
import utils.BmpUtil

class MT8900PrinterManager : ESCPrinterManager() {
    override fun printBitmap(
        deviceInfo: DeviceInfo?, bitmap: Bitmap?, perCount: Int, alignment: Int,
        isLabel: Boolean, containImg: Boolean, keepPrint: Boolean, typeA4: Int
    ): Int {
        if (deviceInfo == null || bitmap == null) {
            return -1
        }
        // Status polling is paused while the ribbon level is queried
        DeviceService.stopCheckStatus()
        var carbonSurplus = HPRTPrinterHelper.getCarbonSurplus()
        DeviceService.startCheckStatus()
        Log.e("carbonSurplus", carbonSurplus.toString())
        // Only 1 to 296 aborts with a toast; for example 296 stops the print, while 297 or 0 lets
        // it continue.
        if (carbonSurplus in 1 until 297) {
            runMain {
                Toaster.showShort(App.CONTEXT.getString(R.string.base_ribbon_low))
            }
            return -1
        }
        HPRTPrinterHelper.setPageMode()
        val finalBitmap: Bitmap?
        if (typeA4 == 2) {
            finalBitmap = BmpUtil().setA5Bitmap(bitmap)
        } else {
            // Keeps the aspect ratio at width 2336, so 1168x1000 becomes 2336x2000.
            finalBitmap =  ImageUtils.scaleBitmap(bitmap, 2336, bitmap.getHeight() * 2336 / bitmap.getWidth())
        }
        if (finalBitmap != null) {
            val flag = HPRTPrinterHelper.printBitmap(
                finalBitmap, finalBitmap.height, typeA4,
                deviceInfo.compress != 2, true
            )
            if (!flag) {
                HPRTPrinterHelper.clearCache()
                return -1
            }
        }
        // Also returned when the prepared bitmap is null and nothing was sent.
        return 0
    }
}

/*
 * Holds a printer's print settings as a LitePal row, with defaults for paper type, density,
 * direction, position and offsets.
 */
package com.allavio.provider.data.database

import org.litepal.crud.LitePalSupport

data class PrinterSettingData(
    //打印纸张大小(type)
    var paperType: Int = 3,
    //打印浓度
    var printDensity: Int = -1,
    //打印方向
    var printDirection: Int = 1,
    //打印纸张位置
    var printPaperPosition: Int = 1,
    //纵向偏移
    var printVerticalOffset: Float = 0f,
    //横向偏移
    var printHorizontalOffset: Float = 0f,
    //打印机名字
    var printerName: String? = null
) : LitePalSupport() {
    /**
     * Builds a new instance from the seven constructor values only, so the copy starts with create
     * reset to true.
     */
    fun copy(): PrinterSettingData {
        return PrinterSettingData(
            paperType, printDensity, printDirection,
            printPaperPosition, printVerticalOffset, printHorizontalOffset, printerName
        )
    }

    /**
     * Declared in the body, so the data class equals, hashCode and toString leave it out.
     */
    var create: Boolean = true
}

/*
 * Holds one entry's key, two string lists and print settings, defaulting to one copy, selected and
 * shown.
 */
package com.allavio.base.data.bean

data class ExcelPrintData(
    var key: String = "",
    var list: MutableList<String> = ArrayList(),
    var showList: MutableList<String> = ArrayList(),
    var printCount: Int = 1,
    var select: Boolean = true,
    var show: Boolean = true,
    var dataType: Int = 0
) {
    fun getPrintCountStr(): String {
        return printCount.toString()
    }
}

/*
 * Builds this Param's query bytes via HPRTPrinterHelper.getValue; non-numeric commandType falls
 * back to 0.
 */
package com.allavio.provider.common

import NorneZo.HPRTPrinterHelper
import com.allavio.print.data.bean.Param

fun Param.readValueBytes(): ByteArray {
    val queryType = this.commandType.toIntOrNull() ?: 0
    return HPRTPrinterHelper.getValue(queryType, this.commandValue, this.encode, this.name)
}

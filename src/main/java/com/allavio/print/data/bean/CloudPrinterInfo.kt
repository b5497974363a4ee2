package com.allavio.print.data.bean

/**
 * A cloud printer bound to the user: its model and serial number.
 */
data class CloudPrinterInfo(
    var model: String? = null,
    var sn: String? = null,
    var name: String? = null
)

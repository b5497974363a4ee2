package com.allavio.print.data.protocol.response.data

import com.allavio.print.data.bean.CloudPrinterInfo

/**
 * The cloud printers bound to the user.
 */
data class CloudListData(
    var list: List<CloudPrinterInfo>? = null
)

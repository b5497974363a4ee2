package com.allavio.print.data.protocol.response.data

/**
 * One cloud printer's state as the server tells it.
 */
data class CloudDeviceStatus(
    var sn: String? = null,
    var status: Int = 0,
    var isOnline: Boolean = false,
    var message: String? = null
)

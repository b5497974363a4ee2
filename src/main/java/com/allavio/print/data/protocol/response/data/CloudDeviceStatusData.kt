package com.allavio.print.data.protocol.response.data

/**
 * The states of several cloud printers.
 */
data class CloudDeviceStatusData(
    var list: List<CloudDeviceStatus>? = null
)

package com.allavio.print.data.bean

/**
 * A Wi-Fi printer that answered the LAN discovery: its name and IP.
 */
data class BroadcastItem(
    var name: String? = null,
    var ip: String? = null
)

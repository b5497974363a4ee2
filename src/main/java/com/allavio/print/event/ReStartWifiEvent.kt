package com.allavio.print.event

/**
 * Asks to reconnect the Wi-Fi printer at ip.
 */
class ReStartWifiEvent(val ip: String)

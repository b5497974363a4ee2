package com.allavio.print.data.bean

import NorneZo.bean.WifiParameter

/**
 * The Wi-Fi settings put onto a printer: mode ("STA" joins a network), network name, password,
 * encryption type and, read back, the printer's IP.
 */
class WifiBean() {
    var mode: String = "STA"
    var ssid: String = ""
    var password: String = ""
    var encryptionType: Int = 0
    var ip: String = ""

    constructor(parameter: WifiParameter) : this() {
        mode = if (parameter.mode == MODE_AP) "AP" else "STA"
        ssid = parameter.ssid
        password = parameter.password
        encryptionType = parameter.encryptionType
        ip = parameter.ip
    }

    /** The settings in the printer SDK's form. */
    fun createBean(): WifiParameter {
        return WifiParameter(ssid, password, encryptionType, if (mode == "AP") MODE_AP else MODE_STA, ip)
    }

    companion object {
        const val MODE_STA = 0
        const val MODE_AP = 1
    }
}

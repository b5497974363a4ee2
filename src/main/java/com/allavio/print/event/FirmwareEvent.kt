package com.allavio.print.event

import com.allavio.print.data.bean.FirmwareInfo

/**
 * The firmware found for the connected printer; null when there is none.
 */
class FirmwareEvent {
    var firmwareInfo: FirmwareInfo? = null
}

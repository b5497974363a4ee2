package com.allavio.print.event

import java.io.File

/**
 * Asks for a firmware update, either from a download address or from a file already at hand.
 */
class UpdateFirmwareEvent {
    var url: String? = null
    var file: File? = null

    constructor(url: String) {
        this.url = url
    }

    constructor(file: File) {
        this.file = file
    }
}

package com.allavio.provider.data.bean

/** The image compression a printer model takes from a firmware version on. */
class PrintCompressModel {
    var firmwareVersion: String = ""
    var compressMode: Int = 0
}

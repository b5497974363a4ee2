package com.allavio.provider.data.bean

/** A font file on this device. */
class FontData {
    var fontName: String? = null
    var fontPath: String? = null
}

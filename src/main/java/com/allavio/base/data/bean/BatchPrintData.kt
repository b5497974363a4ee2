package com.allavio.base.data.bean

/**
 * A mini program's batch print: its share code and the rows printed.
 */
class BatchPrintData {
    var share_code: String? = null
    var printArr: List<Any>? = null
}

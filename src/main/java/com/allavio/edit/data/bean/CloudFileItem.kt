package com.allavio.edit.data.bean

/**
 * A file of the user's cloud drive: a picture or a spreadsheet.
 */
data class CloudFileItem(
    var id: String? = null,
    var name: String? = null,
    var url: String? = null
)

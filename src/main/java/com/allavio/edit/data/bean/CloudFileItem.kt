package com.allavio.edit.data.bean

/**
 * A file of the user's cloud drive (a picture or a spreadsheet); a spreadsheet read by the server
 * comes back as its sheets, each a name and rows of cells.
 */
data class CloudFileItem(
    var id: String? = null,
    var name: String? = null,
    var url: String = "",
    var sheetName: String? = null,
    var data: List<List<String?>>? = null
)

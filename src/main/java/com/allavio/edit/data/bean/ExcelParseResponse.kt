package com.allavio.edit.data.bean

/**
 * A sheet of a spreadsheet parsed by the server: its name and its rows of cells.
 */
data class ExcelParseResponse(
    var sheetName: String? = null,
    var data: List<List<String?>>? = null
)

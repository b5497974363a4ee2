package com.allavio.edit.data.bean

/**
 * The server's reply to a spreadsheet parse: code 200 with its sheets, or another code.
 */
data class ExcelResponse(
    var code: Int = 0,
    var message: String? = null,
    var data: List<ExcelParseResponse>? = null
)

package com.allavio.base.event

/**
 * Sheets of an imported Excel file (sheet name to rows of cells), its name and its address.
 */
class ExcelEvent {
    var data: Map<String, Array<Array<String>>>? = null
    var name: String? = null
    var url: String? = null
}

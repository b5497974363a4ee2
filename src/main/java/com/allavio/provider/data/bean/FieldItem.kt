package com.allavio.provider.data.bean

/** One column of the goods database: its key, its label and a note. */
class FieldItem {
    var name: String = ""
    var comment: String = ""
    var remark: String? = null
}

package com.allavio.template.data.bean

/**
 * One field of a production-database record while it is edited: column key, its label and the
 * value.
 */
class TemplateChangeItem {
    var id: String = ""
    var key: String = ""
    var name: String = ""
}

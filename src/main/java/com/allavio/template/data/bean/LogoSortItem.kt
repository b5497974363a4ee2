package com.allavio.template.data.bean

/**
 * An icon category, with its sub-categories.
 */
class LogoSortItem {
    var sortId: String = ""
    var sortName: String = ""
    var isSelected = false
    var childList: List<LogoSortItem>? = null
}

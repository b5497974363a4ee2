package com.allavio.edit.data.bean

/**
 * An entry of the editor's insert menu: icon, text and whether it carries the VIP mark.
 */
class InsertItem {
    var imageRes: Int = 0
    var text: String = ""
    var showVipFlag: Boolean = false
}

package com.allavio.edit.ui.dialog

/**
 * An entry of [EditOperationPopup]: its text (a string resource id or the text itself) and what
 * a tap does. In choice mode (selectMode 1) the popup marks the entry whose isSelect is true.
 */
class EditOperationItem(
    val strRes: Any,
    val onClick: (EditOperationItem) -> Unit = {}
) {
    var isSelect: Boolean = false
    var selectMode: Int = 0
}

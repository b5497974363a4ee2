/*
 * Plain mutable holder that the sender fills field by field; the flags and counts have defaults,
 * mementos starts empty, and the other lists and strings start null.
 */
package com.allavio.provider.event

import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical

/**
 * A label handed to the print preview.
 */
class PreviewEvent {
    /**
     * Has no default: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var tagAttribute: TagAttribute
    var origin = -1
    var mementos: List<BaseGraphical.BaseMemento> = emptyList()
    var selectMementos: List<BaseGraphical.BaseMemento>? = null
    var selectMemento: BaseGraphical.BaseMemento? = null
    var isMultipleChoice = false
    var increasePrintCount = 1
    var isPrintBackground = false
    var uniAppData: String? = null
    var background: String? = null
    var isChangeTemplate = false
    var isExcelIncrease = false
}

package com.allavio.provider.event

import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical

/**
 * What the print screen hands back to the editor. state: 1 single, 2 multiple selection.
 */
class DataBackEvent {
    var origin = -1
    var mementos: List<BaseGraphical.BaseMemento>? = null
    var selectMementos: List<BaseGraphical.BaseMemento>? = null
    var selectMemento: BaseGraphical.BaseMemento? = null
    var state = 0
    var attribute: TagAttribute? = null
}

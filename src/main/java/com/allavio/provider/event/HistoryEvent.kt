package com.allavio.provider.event

import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical

/**
 * A local or history label opened in the editor.
 */
class HistoryEvent {
    var origin = -1
    var labelId = 0L
    var dataType = 0
    var templateId: String? = null
    var tagAttribute: TagAttribute? = null
    var graphicalList: List<BaseGraphical>? = null
    var background: String? = null
}

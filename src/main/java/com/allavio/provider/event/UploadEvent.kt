package com.allavio.provider.event

import com.lee.editorpanel.EditorPanel

/**
 * A label handed to the template upload screen.
 */
class UploadEvent {
    var from = 0
    var origin = -1
    var dataType = 0
    var suffix: String? = null
    var templateName: String? = null
    var labelWidth: String? = null
    var labelHeight: String? = null
    var editorPanel: EditorPanel? = null
}

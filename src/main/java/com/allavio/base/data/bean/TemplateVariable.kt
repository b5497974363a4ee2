package com.allavio.base.data.bean

/**
 * A label template for goods: its file and preview addresses, name, size and width/height; [default] is 1 for
 * the user's default template.
 */
class TemplateVariable {
    var templateId: String? = null
    var templateName: String? = null
    var fileUrl: String? = null
    var imageUrl: String? = null
    var templateSize: String? = null
    var fileWidth: String? = null
    var fileHeight: String? = null
    var default: Int = 0
    /** 0 for a template the user may not delete. */
    var delete: Int = 0
}

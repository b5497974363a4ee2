package com.allavio.template.data.bean

/**
 * A label category of a series, with its sub-categories.
 */
data class TemplateLabel(
    var catId: Int = 0,
    var catName: String = "",
    var children: MutableList<TemplateLabelChildren>? = null,
    var pid: Int = 0,
)

/*
 * One sub-category under a label category, as listed in TemplateLabel.children.
 */
package com.allavio.template.data.bean

data class TemplateLabelChildren(
    var catId: Int = 0,
    var catName: String = "",
    var pid: Int = 0,
)

package com.allavio.template.data.bean

/**
 * A group offered as the target of a move.
 */
class TemplateGroup(var groupName: String) {
    var isSelect = false
}

package com.allavio.template.data.bean

import androidx.databinding.BaseObservable

/**
 * A group offered as the target of a move.
 */
class TemplateGroup(var groupName: String) : BaseObservable() {
    var isSelect = false
}

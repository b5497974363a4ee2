package com.allavio.template.data.bean

import com.google.gson.annotations.SerializedName
import com.allavio.provider.data.bean.TemplateNet

/**
 * A template group: a user's cloud group with its templates, or a library category with its
 * sub-categories.
 */
class Group {
    var groupId: String = ""
    var groupName: String = ""

    // Sent as 0/1.
    @SerializedName("isShared")
    private var shared: Int = 0
    val isShared: Boolean
        get() = shared == 1

    var isSelected = false
    var childList: List<Group>? = null
    var templateList: MutableList<TemplateNet> = mutableListOf()
}

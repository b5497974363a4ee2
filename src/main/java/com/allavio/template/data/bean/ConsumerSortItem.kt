package com.allavio.template.data.bean

import com.allavio.provider.data.bean.TemplateNet

/**
 * One entry of the cloud group strip: "All" (itemType 0) or a group (itemType 2) with its
 * templates.
 */
class ConsumerSortItem {
    var sortId: String = ""
    var sortName: String = ""
    var isSelected = false
    var itemType = 0
    var isShared = false
    var templateList: MutableList<TemplateNet> = mutableListOf()
}

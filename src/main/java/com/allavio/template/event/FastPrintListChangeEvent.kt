package com.allavio.template.event

import com.allavio.provider.data.bean.TemplateNet

/**
 * The templates picked for quick print, sent back to the quick-print list.
 */
class FastPrintListChangeEvent(val isChange: Boolean) {
    var templateNetList: List<TemplateNet> = listOf()
}

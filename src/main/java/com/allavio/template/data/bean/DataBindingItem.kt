package com.allavio.template.data.bean

import com.allavio.provider.data.bean.FieldItem

/**
 * A label element's text and the database field bound to it.
 */
class DataBindingItem {
    var content: String? = null
    var fieldItem: FieldItem? = null
}

package com.allavio.base.data.bean

/**
 * A goods record of the user's goods database. The JSON names are the column ids of the goods
 * screens; [pos] (row number), [select] and [show] (check box shown) are list state.
 */
class TemplateProduct {
    var id: String? = null
    var pos: Int = 0
    var name: String? = null
    var code: String? = null
    var specifications: String? = null
    var from: String? = null
    var price: String? = null
    var trade: String? = null
    var articleNo: String? = null
    var unit: String? = null
    var brand: String? = null
    var select: Boolean = false
    var show: Boolean = false
}

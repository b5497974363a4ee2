// Stand-in for the BRV library (com.drake.brv.item.ItemExpand): a model whose sublist BindingAdapter shows and hides.
package com.drake.brv.item

interface ItemExpand {
    var itemGroupPosition: Int
    var itemExpand: Boolean
    val itemSublist: List<Any?>?
}

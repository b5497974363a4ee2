// Stand-in for the BRV library (com.drake.brv.item.ItemHover): marks a model row as one that may stay pinned.
package com.drake.brv.item

interface ItemHover {
    var itemHover: Boolean
}

// Stand-in for the BRV library (com.drake.brv.item.ItemPosition): a model that keeps its row position.
package com.drake.brv.item

interface ItemPosition {
    var itemPosition: Int
}

/*
 * Function object that returns the fixed layout whatever the item and position.
 */
package com.allavio.template.ui.activity.open

class ChangeRecyclerLayoutType1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }

}

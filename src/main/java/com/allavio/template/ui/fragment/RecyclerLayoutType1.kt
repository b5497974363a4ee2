/*
 * Layout selector that returns the same layout for any item and position.
 */
package com.allavio.template.ui.fragment

internal class RecyclerLayoutType1(private val layout: Int):
    Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int = layout
}

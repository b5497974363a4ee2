/*
 * Returns the same layout id for every call, ignoring both arguments.
 */
package com.allavio.template.ui.fragment

/**
 * 布局1
 *
 */
class InitViewAddTypeLayout1(private val layout: Int) :
    (Any, Int) -> Int {
    override fun invoke(o1: Any, o2: Int): Int {
        return layout
    }
}

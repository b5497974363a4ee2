/*
 * Returns the fixed layout value for any pair of arguments.
 */
package com.allavio.print.ui.fragment

internal class AddTypeSecondLambda(private val layout: Int) :
    Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}

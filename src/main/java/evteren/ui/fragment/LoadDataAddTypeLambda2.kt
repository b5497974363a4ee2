/*
 * A two-argument function that ignores both arguments and always returns the layout value it was
 * given.
 */
package evteren.ui.fragment

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class LoadDataAddTypeLambda2 constructor(private val layout: Int) : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}

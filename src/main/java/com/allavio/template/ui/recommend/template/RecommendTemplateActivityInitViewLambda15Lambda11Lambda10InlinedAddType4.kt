/*
 * A two-argument function object that ignores both arguments and always yields the layout value
 * passed to its constructor.
 */
package com.allavio.template.ui.recommend.template

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class RecommendTemplateActivityInitViewLambda15Lambda11Lambda10InlinedAddType4(private val layout: Int) : Lambda<Int>(2),
    Function2<Any, Int, Int> {
    override operator fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}

/*
 * Two-argument function that returns the same layout id for any model and position.
 */
package com.allavio.template.ui.fragment

import kotlin.jvm.internal.Lambda

class RecyclerLayoutType4(private val layout: Int) : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int = layout
}

/*
 * Function of (Any, Int) that ignores both arguments and always returns layout.
 */
package com.allavio.template.ui.activity

class TemplateConsumerChangeRecyclerLayoutAddType2(private val layout: Int) :
    (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}

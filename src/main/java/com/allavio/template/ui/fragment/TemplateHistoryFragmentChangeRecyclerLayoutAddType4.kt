/*
 * Whatever arguments come in, the stored layout is returned.
 */
package com.allavio.template.ui.fragment

class TemplateHistoryFragmentChangeRecyclerLayoutAddType4(val layout: Int) :
    (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int) = layout

}

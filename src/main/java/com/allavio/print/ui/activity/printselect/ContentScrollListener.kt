package com.allavio.print.ui.activity.printselect

import hprt.com.evteren.databinding.PrintRangeSelectBinding

/**
 * Moves the header of the table to the offset a row was scrolled to.
 */
class ContentScrollListener(private val binding: PrintRangeSelectBinding) :
    ContentAdapter.OnContentScrollListener {
    override fun onScroll(offestX: Int) {
        binding.horScrollview.scrollTo(offestX, 0)
    }
}

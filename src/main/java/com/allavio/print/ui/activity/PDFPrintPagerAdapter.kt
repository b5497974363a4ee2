/*
 * Gives ViewPager2 one PDFPrintFragment per entry in the event's pdfPages, passing each fragment
 * the shared event and its page position.
 */
package com.allavio.print.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allavio.print.event.PDFPrintEvent
import com.allavio.print.ui.fragment.PDFPrintFragment

/**
 *  PDFPrintActivity # 适配器
 */
class PDFPrintPagerAdapter(fa: FragmentActivity, private val event: PDFPrintEvent) :
    FragmentStateAdapter(fa) {

    override fun createFragment(position: Int): Fragment {
        return PDFPrintFragment.newInstance(event, position)
    }

    override fun getItemCount(): Int {
        // pdfPages must be non-null when the pager asks for the count, otherwise !! throws.
        return event.pdfPages!!.size
    }
}

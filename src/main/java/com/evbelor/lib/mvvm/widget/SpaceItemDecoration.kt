/*
 * Gives every item of a RecyclerView the same fixed gaps on its four sides.
 */
package com.evbelor.lib.mvvm.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space (pixels) around each item of a list.
 */
class SpaceItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // First and last items get the same offsets as the others, so gaps add up between
        // neighbours: a bottom of 8 and a top of 8 give 16.
        outRect.set(left, top, right, bottom)
    }
}

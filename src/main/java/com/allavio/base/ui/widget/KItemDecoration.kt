/*
 * Reserves room to the right of and below each list item and paints the divider drawable in that
 * room. getItemOffsets and onDraw use the same drawable and the same clamped intrinsic sizes, so
 * the painted strips fill exactly the gaps that were reserved.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider drawable between the items of a list (right of and below each item).
 */
class KItemDecoration(context: Context, drawableId: Int) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, drawableId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // When getDrawable gave no drawable, items get no offsets and nothing is drawn.
        val d = divider ?: return
        // A drawable with no intrinsic size reports -1, which becomes 0 here, so no offset is
        // negative.
        outRect.set(0, 0, d.intrinsicWidth.coerceAtLeast(0), d.intrinsicHeight.coerceAtLeast(0))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // One drawable is reused: its bounds are reset before each draw, first as a vertical
            // strip along the child's right edge, then as a horizontal strip under the child.
            d.setBounds(child.right, child.top, child.right + d.intrinsicWidth.coerceAtLeast(0), child.bottom)
            d.draw(c)
            d.setBounds(child.left, child.bottom, child.right, child.bottom + d.intrinsicHeight.coerceAtLeast(0))
            d.draw(c)
        }
    }
}

// Stand-in for the BRV library (com.drake.brv.DefaultDecoration): spacing and divider drawing for linear and grid lists.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /** HORIZONTAL: lines between rows; VERTICAL: lines between columns; GRID: both */
    var orientation = DividerOrientation.HORIZONTAL

    /** space and divider on the outer edges too */
    var includeVisible = false
    var startVisible = false
    var endVisible = false

    private var size = 1
    private var sizeSet = false
    private var drawable: Drawable? = null
    private var enabled: (BindingAdapter.BindingViewHolder.() -> Boolean)? = null

    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
        sizeSet = true
    }

    /** [useIntrinsicSize] false keeps a size given by setDivider */
    fun setDrawable(@DrawableRes drawableRes: Int, useIntrinsicSize: Boolean = true) {
        val d = ContextCompat.getDrawable(context, drawableRes) ?: return
        drawable = d
        if (useIntrinsicSize || !sizeSet) {
            val s = maxOf(d.intrinsicHeight, d.intrinsicWidth)
            if (s > 0) size = s
        }
    }

    /** the decoration applies only to rows for which [block] answers true */
    fun onEnabled(block: BindingAdapter.BindingViewHolder.() -> Boolean) {
        enabled = block
    }

    private fun applies(parent: RecyclerView, view: View): Boolean {
        val check = enabled ?: return true
        val holder = parent.getChildViewHolder(view) as? BindingAdapter.BindingViewHolder ?: return true
        return check(holder)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !applies(parent, view)) return
        val count = state.itemCount
        val lm = parent.layoutManager
        val rows = orientation != DividerOrientation.VERTICAL
        val cols = orientation != DividerOrientation.HORIZONTAL
        if (lm is GridLayoutManager) {
            val span = lm.spanCount
            val lookup = lm.spanSizeLookup
            val column = lookup.getSpanIndex(position, span)
            val row = lookup.getSpanGroupIndex(position, span)
            val lastRow = lookup.getSpanGroupIndex(count - 1, span)
            val vertical = lm.orientation == RecyclerView.VERTICAL
            val across = if (vertical) cols else rows
            val along = if (vertical) rows else cols
            var a1 = 0; var a2 = 0; var b1 = 0; var b2 = 0
            if (across) {
                if (includeVisible) {
                    a1 = size - column * size / span; a2 = (column + 1) * size / span
                } else {
                    a1 = column * size / span; a2 = size - (column + 1) * size / span
                }
            }
            if (along) {
                if (row > 0 || includeVisible || startVisible) b1 = size
                if (row == lastRow && (includeVisible || endVisible)) b2 = size
            }
            if (vertical) outRect.set(a1, b1, a2, b2) else outRect.set(b1, a1, b2, a2)
        } else {
            val vertical = (lm as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
            val along = if (vertical) rows else cols
            if (!along) return
            val first = if (position == 0 && (includeVisible || startVisible)) size else 0
            val last = if (position < count - 1 || includeVisible || endVisible) size else 0
            if (vertical) outRect.set(0, first, 0, last) else outRect.set(first, 0, last, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only a drawable given through setDrawable is painted here; the library can also paint a
        // plain colour set with setColor.
        val d = drawable ?: return
        val rect = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            rect.setEmpty()
            getItemOffsets(rect, child, parent, state)
            val l = child.left; val t = child.top; val r = child.right; val b = child.bottom
            if (rect.top > 0) drawBand(canvas, d, l - rect.left, t - rect.top, r + rect.right, t)
            if (rect.bottom > 0) drawBand(canvas, d, l - rect.left, b, r + rect.right, b + rect.bottom)
            if (rect.left > 0) drawBand(canvas, d, l - rect.left, t, l, b)
            if (rect.right > 0) drawBand(canvas, d, r, t, r + rect.right, b)
        }
    }

    private fun drawBand(canvas: Canvas, d: Drawable, l: Int, t: Int, r: Int, b: Int) {
        d.setBounds(l, t, r, b)
        d.draw(canvas)
    }
}

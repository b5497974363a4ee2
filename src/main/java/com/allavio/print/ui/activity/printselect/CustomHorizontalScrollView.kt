package com.allavio.print.ui.activity.printselect

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that reports each scroll to a listener, so that the header and every row
 * of the table can be kept at the same offset.
 */
class CustomHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var onCustomScrollChangeListener: OnCustomScrollChangeListener? = null

    fun setOnCustomScrollChangeListener(listener: OnCustomScrollChangeListener?) {
        onCustomScrollChangeListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onCustomScrollChangeListener?.onCustomScrollChange(this, l, t, oldl, oldt)
    }

    interface OnCustomScrollChangeListener {
        fun onCustomScrollChange(
            listener: CustomHorizontalScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        )
    }
}

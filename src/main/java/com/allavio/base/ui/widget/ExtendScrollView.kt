package com.allavio.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Scroll view of the picture-print preview; it tells a listener whether it stands at its end.
 */
class ExtendScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    private var onScrollEnd: ((Boolean) -> Unit)? = null

    /** [listener] hears, at each scroll, whether the bottom is reached. */
    fun setOnScrollEndListener(listener: (Boolean) -> Unit) {
        onScrollEnd = listener
    }

    fun scrollToEnd() {
        fullScroll(FOCUS_DOWN)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollEnd?.invoke(!canScrollVertically(1))
    }
}

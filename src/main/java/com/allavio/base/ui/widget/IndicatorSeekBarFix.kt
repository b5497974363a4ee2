package com.allavio.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.warkiz.widget.IndicatorSeekBar

/**
 * Seek bar of the settings and attribute panels; it doesn't let a parent scroll view take the
 * touches while the thumb is dragged.
 */
class IndicatorSeekBarFix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : IndicatorSeekBar(context, attrs) {
    override fun onTouchEvent(event: android.view.MotionEvent): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}

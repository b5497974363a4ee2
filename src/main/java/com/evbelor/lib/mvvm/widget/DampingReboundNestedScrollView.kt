package com.evbelor.lib.mvvm.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Scroll view that bounces back when pulled past its ends.
 */
class DampingReboundNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {
    init {
        overScrollMode = OVER_SCROLL_ALWAYS
    }
}

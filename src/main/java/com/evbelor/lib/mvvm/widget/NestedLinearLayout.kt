package com.evbelor.lib.mvvm.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * LinearLayout that takes part in nested scrolling (root of the status layout inside scrolling
 * screens).
 */
class NestedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        isNestedScrollingEnabled = true
    }
}

package com.allavio.print.ui.ext

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Marks a view selected, so its selector drawables and colours show the chosen state.
 */
@BindingAdapter("select")
fun View.setSelect(select: Boolean) {
    isSelected = select
}

/**
 * Marks a view selected for its normal/selected styling (the connection state of a printer name).
 */
@BindingAdapter("selectNormal")
fun View.setSelectNormal(select: Boolean) {
    isSelected = select
}

/**
 * Enables a view; a disabled one is shown at half opacity.
 */
@BindingAdapter("enable")
fun View.setEnable(enable: Boolean) {
    isEnabled = enable
    alpha = if (enable) 1.0f else 0.5f
}

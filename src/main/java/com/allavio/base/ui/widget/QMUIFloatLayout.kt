/*
 * Extends the QMUI float layout so that each child added through this addView gets a click
 * listener. The listener reports the child and its index to the single item listener.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Float (wrapping) layout whose children report taps with their index.
 */
class QMUIFloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.qmuiteam.qmui.widget.QMUIFloatLayout(context, attrs) {

    private var onItemClickListener: ((View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // The index is looked up at tap time, so it stays right after other children are added or
        // removed; this replaces any click listener the child already had.
        child.setOnClickListener { onItemClickListener?.invoke(it, indexOfChild(it)) }
    }
}

/*
 * Button that hands each touch event to a LongClickRepeater before its normal handling. The
 * repeater can then stop repeating on release, while the button keeps its usual click behaviour.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton

/**
 * Button that repeats its action while it is held down.
 */
class LongClickButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {
    private val repeater = LongClickRepeater(this)

    fun setLongClickRepeatListener(listener: () -> Unit) {
        repeater.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super still runs, so ordinary clicks and the long-press detection that starts the
        // repeater keep working.
        repeater.onTouch(event)
        return super.onTouchEvent(event)
    }
}

/*
 * Image view that hands its touches to LongClickRepeater, which this file also holds. The
 * repeater's long-click listener sets a flag and posts a runnable that calls the listener and
 * reposts itself every INTERVAL ms. ACTION_UP or ACTION_CANCEL, forwarded from onTouchEvent,
 * clears the flag and removes the runnable.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image button ("+" / "-") that repeats its action while it is held down.
 */
class LongClickImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private val repeater = LongClickRepeater(this)

    fun setLongClickRepeatListener(listener: () -> Unit) {
        repeater.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        repeater.onTouch(event)
        return super.onTouchEvent(event)
    }
}

/**
 * Runs [listener] every [INTERVAL] ms from a long press on [view] until it is released.
 */
internal class LongClickRepeater(private val view: View) {
    /**
     * While this is null, long clicks are not consumed and nothing repeats.
     */
    var listener: (() -> Unit)? = null
    private var repeating = false

    private val repeat = object : Runnable {
        override fun run() {
            // The flag ends the chain even for a run that was already due when the press ended.
            if (!repeating) return
            listener?.invoke()
            view.postDelayed(this, INTERVAL)
        }
    }

    init {
        // This replaces any long-click listener set on the view before, and one set on the view
        // later would replace it and turn repeating off.
        view.setOnLongClickListener {
            if (listener == null) return@setOnLongClickListener false
            repeating = true
            // The first call comes on the next pass of the message queue; after that one call
            // follows every 100 ms, so about ten a second while held.
            view.post(repeat)
            true
        }
    }

    fun onTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            repeating = false
            view.removeCallbacks(repeat)
        }
    }

    private companion object {
        const val INTERVAL = 100L
    }
}

/*
 * View that hosts an animated drawable. It registers itself as the drawable's callback, so
 * invalidateSelf redraws this view, and it gives the drawable a centred square no larger than the
 * padded area. It starts and stops the animation on show, hide, attach and detach, and the
 * indicator setter moves the callback, bounds, tint and running state over to a new drawable.
 */
package com.allavio.base.ui.widget.avi

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.allavio.base.ui.widget.avi.indicators.BallSpinFadeLoaderIndicator

/**
 * Loading animation view: draws its [indicator] (an animated drawable) while shown.
 */
class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Kept so that a later replacement indicator receives the same tint.
     */
    private var color = 0xFF888888.toInt()

    var indicator: Drawable = BallSpinFadeLoaderIndicator()
        set(value) {
            // The running state is read before stopping, so the new indicator starts only if the
            // old one was animating.
            val wasRunning = (field as? Animatable)?.isRunning == true
            (field as? Animatable)?.stop()
            // Unhooks the old drawable so its invalidations no longer reach this view.
            field.callback = null
            // Copying the old bounds lets the new indicator draw correctly before the next size
            // change.
            value.setBounds(field.bounds)
            field = value
            value.callback = this
            value.setTint(color)
            if (wasRunning) (value as? Animatable)?.start()
            requestLayout()
            invalidate()
        }

    init {
        indicator.callback = this
    }

    fun setIndicatorColor(color: Int) {
        this.color = color
        indicator.setTint(color)
    }

    fun show() {
        visibility = VISIBLE
        (indicator as? Animatable)?.start()
    }

    fun hide() {
        (indicator as? Animatable)?.stop()
        visibility = GONE
    }

    /**
     * View acts on invalidations and scheduling only from drawables accepted here, so without this
     * the animation would not show.
     */
    override fun verifyDrawable(who: Drawable): Boolean = who === indicator || super.verifyDrawable(who)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Example: 300x200 with no padding gives size 200, left 50 and top 0.
        val size = minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom)
        val left = (w - size) / 2
        val top = (h - size) / 2
        indicator.setBounds(left, top, left + size, top + size)
    }

    override fun onDraw(canvas: Canvas) {
        indicator.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After reattaching, the animation resumes only when the view is visible.
        if (visibility == VISIBLE) (indicator as? Animatable)?.start()
    }

    override fun onDetachedFromWindow() {
        (indicator as? Animatable)?.stop()
        super.onDetachedFromWindow()
    }
}

/*
 * Drawable that animates eight dots placed on a circle. A repeating one-second linear animator
 * moves phase from 0 to 1 and redraws. Each draw offsets every dot's step by its place on the
 * ring, so the dots' size and alpha fall off in sequence and the pattern appears to turn. setTint
 * and setAlpha feed the shared paint, and start and stop drive the animator.
 */
package com.allavio.base.ui.widget.avi.indicators

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import kotlin.math.cos
import kotlin.math.sin

/**
 * Eight dots on a circle, fading and shrinking one after another.
 */
class BallSpinFadeLoaderIndicator : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF888888.toInt() }
    private var phase = 0f
    /**
     * Kept apart from paint because draw overwrites paint.alpha for every dot.
     */
    private var baseAlpha = 255
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            // invalidateSelf asks the callback, normally the host view, to redraw.
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        // For 100 px bounds, dot is 10 and radius is 40, so even a full-size dot stays inside the
        // bounds.
        val dot = size / 10f
        val radius = size / 2f - dot
        for (i in 0 until COUNT) {
            // Adding 1 keeps the value non-negative before % 1. For example, dot 1 at phase 0.25
            // gives (0.125 - 0.25 + 1) % 1 = 0.875.
            val step = ((i / COUNT.toFloat()) - phase + 1f) % 1f
            // Dot radius ranges from 40% to 100% of dot, and alpha ranges from 30% to 100% of
            // baseAlpha.
            val scale = 0.4f + 0.6f * step
            // Dot 0 sits at the right; the angle grows clockwise on screen because y points down.
            val angle = Math.PI * 2 * i / COUNT
            paint.alpha = (baseAlpha * (0.3f + 0.7f * step)).toInt()
            canvas.drawCircle(
                bounds.exactCenterX() + radius * cos(angle).toFloat(),
                bounds.exactCenterY() + radius * sin(angle).toFloat(),
                dot * scale, paint
            )
        }
    }

    override fun setTint(tintColor: Int) {
        // The alpha of tintColor is overwritten on the next draw, so only baseAlpha controls
        // transparency.
        paint.color = tintColor
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        baseAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        // Skips an animator that is already started, so calling start again does not restart the
        // cycle.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning

    private companion object {
        const val COUNT = 8
    }
}

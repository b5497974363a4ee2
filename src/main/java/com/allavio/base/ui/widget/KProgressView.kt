/*
 * Paints a full-size grey rounded track and then a blue rounded bar over the share given by
 * progress. setProgress stores the value and requests a redraw, and onDraw turns it into the bar's
 * width.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Horizontal progress bar with rounded ends; progress 0..100.
 */
class KProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var progress = 0f
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE5E5E5.toInt() }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF2F7CF6.toInt() }
    private val rect = RectF()

    fun setProgress(progress: Float) {
        // Out-of-range values are clamped, so 150 draws as 100 and -5 draws as 0.
        this.progress = progress.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A radius of half the height makes both ends full semicircles.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Only the right edge of the reused rect moves: progress 25 on a 200 px wide view ends the
        // bar at 50 px.
        rect.right = width * progress / 100f
        canvas.drawRoundRect(rect, radius, radius, barPaint)
    }
}

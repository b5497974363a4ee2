/*
 * Draws itself and all its children into a layer whose paint removes color, so everything inside
 * comes out gray.
 */
package com.evbelor.lib.mvvm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Content frame that draws the whole screen in shades of gray (the "changeToBW" setting).
 */
class GrayFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val paint = Paint().apply {
        // Saturation 0 turns each color into a gray of the same brightness.
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    override fun dispatchDraw(canvas: Canvas) {
        // A null bounds makes the layer cover the whole canvas; restore draws the layer back
        // through the paint's filter.
        canvas.saveLayer(null, paint)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    /**
     * Also covers the background and foreground. The children pass through both layers, and gray
     * stays gray.
     */
    override fun draw(canvas: Canvas) {
        canvas.saveLayer(null, paint)
        super.draw(canvas)
        canvas.restore()
    }
}

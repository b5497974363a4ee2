/*
 * Draws a scan overlay sized from the view's current width and height on every onDraw, so it
 * follows size changes without extra state. Each pass recomputes the square frame into a reused
 * Rect. Four rectangles dim everything outside the frame, eight thin bars mark its corners, and an
 * optional tip is drawn beneath it. setTipText stores the text and invalidates the view.
 */
package com.allavio.provider.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * The scan screen's overlay: dims the camera picture around a square frame in the middle, marks
 * the frame's corners and shows a tip below it.
 */
class ViewfinderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Turns the dp sizes below into pixels.
     */
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val frame = Rect()
    private var tipText: String? = null

    fun setTipText(text: String?) {
        tipText = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a 1080 by 1920 view gives side 756, left 162 and top 582, so the frame spans
        // 162 to 918 across and 582 to 1338 down.
        val side = (minOf(width, height) * 0.7f).toInt()
        val left = (width - side) / 2
        val top = (height - side) / 2
        frame.set(left, top, left + side, top + side)

        paint.style = Paint.Style.FILL
        // An ARGB value with partial alpha and black colour, so the camera picture is dimmed, not
        // hidden.
        paint.color = 0x60000000
        // The top and bottom bands run the full width, and the side bands only between the frame's
        // top and bottom. The four therefore never overlap, and the dimming stays even.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), paint)

        val corner = 20 * density
        val thick = 3 * density
        paint.color = Color.WHITE
        with(frame) {
            // Each corner is two bars drawn inside the frame, corner long and thick wide: one
            // along the top or bottom edge, one along the side.
            canvas.drawRect(left.toFloat(), top.toFloat(), left + corner, top + thick, paint)
            canvas.drawRect(left.toFloat(), top.toFloat(), left + thick, top + corner, paint)
            canvas.drawRect(right - corner, top.toFloat(), right.toFloat(), top + thick, paint)
            canvas.drawRect(right - thick, top.toFloat(), right.toFloat(), top + corner, paint)
            canvas.drawRect(left.toFloat(), bottom - thick, left + corner, bottom.toFloat(), paint)
            canvas.drawRect(left.toFloat(), bottom - corner, left + thick, bottom.toFloat(), paint)
            canvas.drawRect(right - corner, bottom - thick, right.toFloat(), bottom.toFloat(), paint)
            canvas.drawRect(right - thick, bottom - corner, right.toFloat(), bottom.toFloat(), paint)
        }

        tipText?.let {
            // The paint is still white from the corners; the text is centred across and its
            // baseline sits 32 dp below the frame.
            paint.textSize = 14 * density
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(it, width / 2f, frame.bottom + 32 * density, paint)
        }
    }
}

/*
 * onLayout maps the picture's intrinsic size through imageMatrix to get imageBounds in view
 * coordinates, then places the frame inside it. onDraw dims the part of imageBounds outside the
 * frame and strokes the frame. onTouchEvent picks the grabbed edges on ACTION_DOWN, then resizes
 * or moves the frame on each move, clamped to imageBounds. The cropRect setter only stores the
 * range, and the next layout maps it with that layout's matrix. The getter maps the frame back
 * through the inverted matrix.
 */
package com.allavio.print.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * Shows a picture fitted into the view with a crop frame over it. The frame is moved by dragging
 * inside it and resized by dragging its edges or corners; it always stays on the picture.
 * cropRect is in the picture's own pixels.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** The frame in view coordinates. */
    private val frame = RectF()
    /**
     * The picture's rectangle in view coordinates, set in onLayout. The frame is kept inside it.
     */
    private val imageBounds = RectF()
    /**
     * At density 2 this is 48 px. A touch closer than this to an edge grabs that edge.
     */
    private val touchSlop = 24 * resources.displayMetrics.density
    /**
     * Dragging an edge cannot make the frame narrower than this (96 px at density 2), unless the
     * frame is already smaller.
     */
    private val minSize = 2 * touchSlop
    /**
     * These flags are set on ACTION_DOWN. Near a corner two are set, so both edges follow the
     * finger. When all four are false, a drag moves the whole frame.
     */
    private var dragLeft = false
    private var dragTop = false
    private var dragRight = false
    private var dragBottom = false
    /**
     * The previous touch point. Each move applies only the change since this point.
     */
    private var lastX = 0f
    private var lastY = 0f

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val shadePaint = Paint().apply { color = 0x88000000.toInt() }

    /** Crop range to show, in picture pixels; set after the picture. */
    private var pendingCrop: RectF? = null

    init {
        // FIT_CENTER scales the picture evenly and centres it, and onLayout reads imageBounds from
        // the resulting matrix.
        scaleType = ScaleType.FIT_CENTER
    }

    var cropRect: RectF
        get() {
            // Example: a 1000 px wide picture shown 500 px wide has scale 0.5, so a frame 200 px
            // wide in the view maps back to 400 picture pixels.
            val inverse = Matrix()
            imageMatrix.invert(inverse)
            val rect = RectF(frame)
            inverse.mapRect(rect)
            val drawable = drawable ?: return rect
            // Rounding can push the mapped edges past the picture, so the result is trimmed to the
            // picture size. With no drawable it is returned untrimmed.
            rect.intersect(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            return rect
        }
        set(value) {
            // The value is copied, so later changes to the caller's rectangle do not move the
            // frame.
            pendingCrop = RectF(value)
            // The stored range is applied only in onLayout, so a layout pass is requested here.
            requestLayout()
            invalidate()
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val drawable = drawable ?: return
        imageBounds.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        imageMatrix.mapRect(imageBounds)
        val crop = pendingCrop
        if (crop != null) {
            frame.set(crop)
            imageMatrix.mapRect(frame)
            frame.intersect(imageBounds)
            pendingCrop = null
        } else if (frame.isEmpty || !imageBounds.contains(frame)) {
            frame.set(imageBounds)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawable == null || frame.isEmpty) return
        // Four shade bands are drawn: above, below, left and right of the frame. The side bands
        // span only the frame's height, so no area is dimmed twice.
        canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, frame.top, shadePaint)
        canvas.drawRect(imageBounds.left, frame.bottom, imageBounds.right, imageBounds.bottom, shadePaint)
        canvas.drawRect(imageBounds.left, frame.top, frame.left, frame.bottom, shadePaint)
        canvas.drawRect(frame.right, frame.top, imageBounds.right, frame.bottom, shadePaint)
        canvas.drawRect(frame, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragLeft = abs(x - frame.left) < touchSlop
                dragRight = abs(x - frame.right) < touchSlop
                dragTop = abs(y - frame.top) < touchSlop
                dragBottom = abs(y - frame.bottom) < touchSlop
                val onEdge = dragLeft || dragRight || dragTop || dragBottom
                // A touch off the frame returns false and is not consumed, so this view gets no
                // further events for that gesture.
                if (!onEdge && !frame.contains(x, y)) return false
                lastX = x
                lastY = y
                // This stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX
                val dy = y - lastY
                if (dragLeft || dragRight || dragTop || dragBottom) {
                    // minOf(minSize, width) lets a frame already narrower than minSize keep its
                    // width. With width 60 and minSize 96, the left edge may move left but not
                    // right.
                    if (dragLeft) frame.left = (frame.left + dx).coerceIn(imageBounds.left, frame.right - minOf(minSize, frame.width()))
                    if (dragRight) frame.right = (frame.right + dx).coerceIn(frame.left + minOf(minSize, frame.width()), imageBounds.right)
                    if (dragTop) frame.top = (frame.top + dy).coerceIn(imageBounds.top, frame.bottom - minOf(minSize, frame.height()))
                    if (dragBottom) frame.bottom = (frame.bottom + dy).coerceIn(frame.top + minOf(minSize, frame.height()), imageBounds.bottom)
                } else {
                    // The move is clamped so the frame stays on the picture. For example, with
                    // frame.left 10 px inside imageBounds.left, moveX can be no lower than -10.
                    val moveX = dx.coerceIn(imageBounds.left - frame.left, imageBounds.right - frame.right)
                    val moveY = dy.coerceIn(imageBounds.top - frame.top, imageBounds.bottom - frame.bottom)
                    frame.offset(moveX, moveY)
                }
                // The last point follows the finger even when the move was clamped, so the frame
                // can lag behind the finger.
                lastX = x
                lastY = y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragLeft = false
                dragTop = false
                dragRight = false
                dragBottom = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }
}

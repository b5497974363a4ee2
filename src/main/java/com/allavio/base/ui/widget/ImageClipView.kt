/*
 * Fits a picture, centred, into the view and places a crop frame on it, given in picture pixels.
 * Touches move the frame's edges, and the frame is then mapped back to picture pixels to cut out a
 * bitmap. One matrix, built in layoutImage from the picture and view sizes, links the two
 * coordinate spaces; onDraw, onTouchEvent and getClippedBitmap all read it along with the shared
 * frame. onCreate must come first, since the drawing, touch and clipping methods return early
 * without a condition, and onDestroy drops the condition again.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Shows a picture with a crop frame that the user drags by its edges; [getClippedBitmap] gives the
 * framed part. [onCreate] sets it up from an [InputCondition].
 */
class ImageClipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class ClipBorderType { Rectangle }

    /** Picture, first frame (picture pixels) and the frame's look. */
    class InputCondition private constructor(builder: Builder) {
        val clipBorderType = builder.clipBorderType
        val clipBorderColor = builder.clipBorderColor
        val clipBorderWidth = builder.clipBorderWidth
        val clipBorderAppendWidth = builder.clipBorderAppendWidth
        val clipBorderLayoutMinWidth = builder.clipBorderLayoutMinWidth
        val clipBorderLayoutMinHeight = builder.clipBorderLayoutMinHeight
        val showWidthHeightValue = builder.showWidthHeightValue
        val rawBitmap = builder.rawBitmap
        val clipRect = builder.clipRect

        /**
         * Each setter returns the builder so calls chain; unset fields keep the defaults below,
         * and a null clipRect later means the whole picture.
         */
        class Builder {
            internal var clipBorderType = ClipBorderType.Rectangle
            internal var clipBorderColor = Color.WHITE
            internal var clipBorderWidth = 4
            internal var clipBorderAppendWidth = 40
            internal var clipBorderLayoutMinWidth = 100
            internal var clipBorderLayoutMinHeight = 100
            internal var showWidthHeightValue = false
            internal var rawBitmap: Bitmap? = null
            internal var clipRect: Rect? = null

            fun setClipBorderType(type: ClipBorderType) = apply { clipBorderType = type }
            fun setClipBorderColor(color: Int) = apply { clipBorderColor = color }
            fun setClipBorderWidth(width: Int) = apply { clipBorderWidth = width }
            /** How far (px) outside the frame a touch still grabs an edge. */
            fun setClipBorderAppendWidth(width: Int) = apply { clipBorderAppendWidth = width }
            fun setClipBorderLayoutMinWidth(width: Int) = apply { clipBorderLayoutMinWidth = width }
            fun setClipBorderLayoutMinHeight(height: Int) = apply { clipBorderLayoutMinHeight = height }
            fun setShowWidthHeightValue(show: Boolean) = apply { showWidthHeightValue = show }
            fun setRawBitmap(bitmap: Bitmap?) = apply { rawBitmap = bitmap }
            fun setClipRect(rect: Rect) = apply { clipRect = rect }
            fun build() = InputCondition(this)
        }
    }

    /**
     * Null before onCreate and after onDestroy; drawing, touches and clipping then do nothing.
     */
    private var condition: InputCondition? = null
    /**
     * Crop frame in view coordinates; drags edit it in place, and every layout resets it from
     * clipRect.
     */
    private val frame = RectF()
    private val imageMatrix = Matrix()
    /**
     * Where the scaled picture lands in the view; drags keep the frame inside it.
     */
    private val imageRect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val shadePaint = Paint().apply { color = 0x88000000.toInt() }
    /**
     * Edges grabbed by the last ACTION_DOWN: a touch near a corner sets two, one far from every
     * edge sets none.
     */
    private var dragLeft = false
    private var dragTop = false
    private var dragRight = false
    private var dragBottom = false
    /**
     * Previous touch point, so each move applies only the step since the last event.
     */
    private var lastX = 0f
    private var lastY = 0f

    fun onCreate(condition: InputCondition, delay: Long) {
        this.condition = condition
        borderPaint.color = condition.clipBorderColor
        borderPaint.strokeWidth = condition.clipBorderWidth.toFloat()
        // The view may have no size yet; layoutImage returns on zero size, and onSizeChanged runs
        // it again once a size is set.
        postDelayed({ layoutImage() }, delay)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        layoutImage()
    }

    private fun layoutImage() {
        val bitmap = condition?.rawBitmap ?: return
        if (width == 0 || height == 0) return
        // CENTER keeps the aspect ratio: a 2000x1000 picture in a 1000x1000 view scales by 0.5 and
        // lands at 0,250 to 1000,750, which becomes imageRect.
        imageMatrix.setRectToRect(
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        imageMatrix.mapRect(imageRect, RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()))
        val clip = condition?.clipRect ?: Rect(0, 0, bitmap.width, bitmap.height)
        // The same matrix moves the picture-pixel clip into view space, so in that example a clip
        // of 0,0,1000,1000 becomes 0,250,500,750; any earlier drags are lost.
        imageMatrix.mapRect(frame, RectF(clip))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = condition?.rawBitmap ?: return
        canvas.drawBitmap(bitmap, imageMatrix, null)
        // The bands shade the picture outside the frame: full-width bands above and below it, then
        // left and right pieces only as tall as the frame, so no area is shaded twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, shadePaint)
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, shadePaint)
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, shadePaint)
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, shadePaint)
        canvas.drawRect(frame, borderPaint)
    }

    /**
     * Returning true for every event, ACTION_DOWN included, keeps the following moves coming to
     * this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val c = condition ?: return false
        val reach = c.clipBorderAppendWidth
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each test looks at one axis only, so a touch within reach of the left edge's x
                // grabs that edge whatever its y.
                dragLeft = abs(event.x - frame.left) < reach
                dragRight = abs(event.x - frame.right) < reach
                dragTop = abs(event.y - frame.top) < reach
                dragBottom = abs(event.y - frame.bottom) < reach
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                // Each edge is clamped between the picture bound and the opposite edge less the
                // minimum size, in view pixels: with imageRect 0 to 1000, frame.right 600 and
                // minimum 100, left stays within 0 to 500. maxOf and minOf keep the range
                // non-empty when the frame is already narrower. Left moves before right, so
                // right's bound uses the new left.
                if (dragLeft) frame.left = (frame.left + dx).coerceIn(imageRect.left, maxOf(imageRect.left, frame.right - c.clipBorderLayoutMinWidth))
                if (dragRight) frame.right = (frame.right + dx).coerceIn(minOf(frame.left + c.clipBorderLayoutMinWidth, imageRect.right), imageRect.right)
                if (dragTop) frame.top = (frame.top + dy).coerceIn(imageRect.top, maxOf(imageRect.top, frame.bottom - c.clipBorderLayoutMinHeight))
                if (dragBottom) frame.bottom = (frame.bottom + dy).coerceIn(minOf(frame.top + c.clipBorderLayoutMinHeight, imageRect.bottom), imageRect.bottom)
                invalidate()
            }
        }
        return true
    }

    /** Lets go of the picture when the screen closes. */
    fun onDestroy() {
        condition = null
        invalidate()
    }

    /** The framed part of the picture (full resolution); [copy] makes a separate bitmap. */
    fun getClippedBitmap(copy: Boolean): Bitmap? {
        val bitmap = condition?.rawBitmap ?: return null
        val inverse = Matrix()
        // The inverse takes the frame back to picture pixels; in the layout example 0,250,500,750
        // becomes 0,0,1000,1000.
        imageMatrix.invert(inverse)
        val r = RectF()
        inverse.mapRect(r, frame)
        // toInt truncates, and the clamps keep the region inside the bitmap and at least 1x1 even
        // when the frame has shrunk to a point.
        val left = r.left.toInt().coerceIn(0, bitmap.width - 1)
        val top = r.top.toInt().coerceIn(0, bitmap.height - 1)
        val w = (r.width().toInt()).coerceIn(1, bitmap.width - left)
        val h = (r.height().toInt()).coerceIn(1, bitmap.height - top)
        val clipped = Bitmap.createBitmap(bitmap, left, top, w, h)
        // createBitmap may hand back the source object itself for the whole picture; only then
        // does copy make a separate immutable bitmap, using ARGB_8888 when the source has no
        // config.
        return if (copy && clipped === bitmap) bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false) else clipped
    }
}

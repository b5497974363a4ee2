/*
 * Draws the current progress, 0 to 100, as centred black text over a horizontal bar.
 */
package evteren.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar that writes its percentage in its middle.
 */
class MixTextProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        // This is 12 scaled pixels: with a scaled density of 2 it comes to 24 pixels.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    init {
        max = 100
    }

    /**
     * Shows progress (0 to 100).
     */
    fun setDynamicProgress(progress: Int) {
        // A value of 150 is shown as 100, and -5 as 0.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centres the text vertically. With ascent -20 and descent 5, the baseline sits 7.5 pixels
        // below the middle.
        val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("$progress%", width / 2f, y, textPaint)
    }
}

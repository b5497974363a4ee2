/*
 * When isWordBreak is false, draws and measures the text with its own line breaking; when it is
 * true, the stock TextView does both. Measuring and drawing take the same path: split on newlines,
 * then call Paint.breakText again and again on the rest of each paragraph. The width is narrowed
 * by a fixed allowance when the paint is skewed, so the line count from measureTextLine matches
 * the lines drawn by drawTextWithBreak. Each line moves the baseline down by fontSpacing times
 * lineSpacingMultiplier plus lineSpacingExtra. Horizontal alignment comes from the gravity, which
 * setGravity keeps in alignType.
 */
package com.lee.editorpanel

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View.MeasureSpec
import android.widget.TextView
import kotlin.math.max
import kotlin.math.min

class CustomTextView : TextView {

    // 当前绘制行的基线位置
    private var currentBaseline = 0f

    /**
     * onMeasure and onDraw both branch on this flag, so changing it asks for a new layout as well
     * as a redraw; true selects the stock path and false the custom one.
     */
    var isWordBreak: Boolean = true
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Only drawTextLine reads this, so it affects the custom path alone; the stock path uses the
     * gravity passed to super.
     */
    private var alignType: Align = Align.LEFT

    // TextView's constructor applies a gravity attribute before the initializer above runs, so
    // the alignment is taken again from the gravity the view holds.
    init {
        setGravity(gravity)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    // 斜体倾斜角度（标准值约 -0.25）
    private val ITALIC_SKEW_X = -0.25f

    /**
     * Lays out from the top padding: the first baseline sits -fontMetrics.top below it, so
     * paddingTop 8 with top -30 gives a baseline of 38.
     */
    private fun drawCustomText(canvas: Canvas) {
        val text = text.toString()
        if (text.isEmpty()) return

        // 1. 画笔核心配置
        paint.color = currentTextColor

        // 2. 测量关键尺寸
        val fontMetrics = paint.fontMetrics

        // 3. 行间距计算（原生逻辑：fontSpacing * multiplier + extra）
        val lineSpacing = paint.fontSpacing * lineSpacingMultiplier + lineSpacingExtra

        // 4. 基线初始位置（原生逻辑：基于文本实际top偏移，而非高度居中）
        currentBaseline = paddingTop - fontMetrics.top

        // 5. 可用宽度（扣除内边距）
        val availableWidth = width - paddingLeft - paddingRight

        // 6. 按换行符分割文本（处理多行文本）
        val lines = text.split("\n")

        for (line in lines) {
            // An empty paragraph, such as the middle one in "a\n\nb", draws nothing but still uses
            // one line of spacing, matching measureCustomText.
            if (line.isNotEmpty()) {
                // 7. 按可用宽度换行绘制（处理超长行）
                drawTextWithBreak(canvas, line, availableWidth)
            } else {
                // 空行直接更新基线
                currentBaseline += lineSpacing
            }
        }
    }

    /**
     * 按可用宽度换行绘制单个文本段落
     */
    private fun drawTextWithBreak(
        canvas: Canvas,
        text: String,
        availableWidth: Int
    ) {
        var remainingText = text

        while (remainingText.isNotEmpty()) {
            // 非斜体：直接使用可用宽度；斜体：预留倾斜影响的宽度
            val actualAvailableWidth = if (paint.textSkewX == 0f) {
                availableWidth
            } else {
                // 斜体宽度修正：减去字体大小与倾斜角度的乘积（绝对值）
                availableWidth - Math.abs(textSize * ITALIC_SKEW_X).toInt()
            }

            // 计算当前行能容纳的字符数（修正斜体宽度溢出问题）
            val breakIndex = paint.breakText(
                remainingText,
                true,
                actualAvailableWidth.toFloat(),
                null
            )

            // breakText gives 0 when not even one character fits the width, so one character is
            // forced onto its own line to keep the loop moving.
            if (breakIndex == 0) {
                // 避免死循环：绘制第一个字符
                drawTextLine(canvas, remainingText.substring(0, 1), currentBaseline)
                remainingText = remainingText.substring(1)
                currentBaseline += paint.fontSpacing * lineSpacingMultiplier + lineSpacingExtra
                continue
            }

            // 绘制当前行
            val lineText = remainingText.substring(0, breakIndex)
            drawTextLine(canvas, lineText, currentBaseline)

            // 截取剩余文本
            remainingText = remainingText.substring(breakIndex)
            currentBaseline += paint.fontSpacing * lineSpacingMultiplier + lineSpacingExtra
        }
    }

    /**
     * 绘制单行文本（处理对齐）
     */
    private fun drawTextLine(canvas: Canvas, lineText: String, baseline: Float) {
        if (lineText.isEmpty()) return

        // 1. 识别斜体（判定文本是否处于斜体状态）
        val isItalic = paint.textSkewX != 0f

        // breakText with an unlimited width fits the whole line and writes its full width into the
        // one-slot array.
        val textWidth = FloatArray(1).let {
            paint.breakText(lineText, true, Float.MAX_VALUE, it)
            it[0]
        }

        // 3. 横向对齐
        val x = when (alignType) {
            Align.LEFT -> paddingLeft.toFloat()
            Align.CENTER -> (width - textWidth) / 2f
            Align.RIGHT -> width - textWidth - paddingRight
            else -> paddingLeft.toFloat()
        }

        // 5. 绘制文本
        canvas.drawText(lineText, x, baseline, paint)

        // 调试日志
        Log.d(
            "CustomTextView",
            "baseline: $baseline, isItalic: $isItalic, " +
                    "textWidth: $textWidth, x: $x"
        )
    }

    /**
     * Drawing and measuring switch on the same flag, so the height that was measured matches the
     * lines that are drawn.
     */
    override fun onDraw(canvas: Canvas) {
        if (!isWordBreak) {
            drawCustomText(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!isWordBreak) {
            measureCustomText(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * 自定义测量：适配自定义拆词逻辑
     */
    private fun measureCustomText(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = text.toString()
        // Empty text measures 0×0 whatever the spec, even when it is EXACTLY.
        if (text.isEmpty()) {
            setMeasuredDimension(0, 0)
            return
        }
        paint.color = currentTextColor

        // 2. 测量基础尺寸
        val fontMetrics = paint.fontMetrics
        val lineSpacing = paint.fontSpacing * lineSpacingMultiplier + lineSpacingExtra

        // 3. 宽度测量
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // An unspecified width leaves almost Int.MAX_VALUE, so each paragraph is measured as one
        // unbroken line.
        val availableWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize - paddingLeft - paddingRight
            MeasureSpec.AT_MOST -> widthSize - paddingLeft - paddingRight
            else -> Int.MAX_VALUE - paddingLeft - paddingRight
        }

        // 4. 计算文本总宽度和总高度（用自定义拆词逻辑测量）
        var maxLineWidth = 0f
        var totalTextHeight = 0f
        val lines = text.split("\n")

        for (line in lines) {
            if (line.isNotEmpty()) {
                val lineMetrics = measureTextLine(line, availableWidth) // 用自定义拆词测量
                maxLineWidth = max(maxLineWidth, lineMetrics.width)
                totalTextHeight += lineMetrics.height
            } else {
                totalTextHeight += lineSpacing // 空行也算行高
            }
        }

        // 5. 设置测量尺寸
        val finalWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            // AT_MOST takes the widest wrapped line plus padding, capped at the spec; widest 150
            // with padding 10+10 under AT_MOST 300 gives 170.
            MeasureSpec.AT_MOST -> min(widthSize, (maxLineWidth + paddingLeft + paddingRight).toInt())
            else -> (maxLineWidth + paddingLeft + paddingRight).toInt()
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val finalHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            // With three wrapped lines at spacing 20 and padding 5+5, AT_MOST 400 or UNSPECIFIED
            // gives a height of 70.
            MeasureSpec.AT_MOST -> min(heightSize, (totalTextHeight + paddingTop + paddingBottom).toInt())
            else -> (totalTextHeight + paddingTop + paddingBottom).toInt()
        }

        setMeasuredDimension(finalWidth, finalHeight)
    }

    /**
     * 辅助方法：计算单行文本的实际宽度/高度（用自定义拆词逻辑）
     */
    private fun measureTextLine(line: String, availableWidth: Int): LineMetrics {
        // Each pass through the loop counts one line, matching one baseline step in
        // drawTextWithBreak, and the widest piece becomes the width.
        var maxCharWidth = 0f // 拆分后各行的最大宽度
        var totalLines = 0
        var remainingText = line

        while (remainingText.isNotEmpty()) {
            val actualAvailableWidth = if (paint.textSkewX == 0f) {
                availableWidth
            } else {
                availableWidth - Math.abs(textSize * ITALIC_SKEW_X).toInt()
            }

            val breakIndex = paint.breakText(
                remainingText,
                true, // 正向测量
                actualAvailableWidth.toFloat(), // 用适配斜体的可用宽度
                null
            )

            // This is the same one-character fallback used when drawing, so lines forced this way
            // are counted too.
            if (breakIndex == 0) {
                // 非空字符确保占位（和绘制逻辑一致）
                val char = remainingText.substring(0, 1)
                val charWidth = paint.measureText(char)
                maxCharWidth = max(maxCharWidth, charWidth)
                remainingText = remainingText.substring(1)
            } else {
                val wordText = remainingText.substring(0, breakIndex)
                // The piece's real width is measured rather than taking the breakText limit, so
                // narrow text reports its true width and not the available width.
                val wordWidth = paint.measureText(wordText)
                maxCharWidth = max(maxCharWidth, wordWidth)
                remainingText = remainingText.substring(breakIndex)
            }
            totalLines++
        }

        // 返回：行宽（各行最大宽度）、总高度（行数*行距）
        return LineMetrics(
            width = maxCharWidth,
            height = totalLines * (paint.fontSpacing * lineSpacingMultiplier + lineSpacingExtra),
            lineCount = totalLines
        )
    }

    // 辅助数据类：存储行测量结果
    private data class LineMetrics(
        val width: Float,
        val height: Float,
        val lineCount: Int
    )

    /**
     * 重写 setGravity，解析重心并更新 Align
     */
    override fun setGravity(gravity: Int) {
        /**
         * Only the horizontal part of gravity is matched, so RIGHT|CENTER_VERTICAL aligns right
         * and CENTER or CENTER_HORIZONTAL centres; anything else falls back to LEFT.
         */
        alignType = when (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.RIGHT, Gravity.END -> Align.RIGHT
            Gravity.CENTER_HORIZONTAL -> Align.CENTER
            else -> Align.LEFT
        }
        /**
         * super still gets the full gravity; the custom draw always starts at the top padding, so
         * the vertical part only affects the stock path.
         */
        super.setGravity(gravity)
    }
}

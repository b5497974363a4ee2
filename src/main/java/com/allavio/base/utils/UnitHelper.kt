/*
 * Converts between pixels, millimetres and pt using one shared pair of values: a label width in
 * millimetres and the same width in pixels, both set by init. Every px/mm conversion scales by
 * that pair and returns 0 while either stored width is zero. withTempInit uses snapshot and
 * restore to swap in another pair for the length of one block.
 */
package com.allavio.base.utils

import java.math.RoundingMode

object UnitHelper {

    /** mm / in */
    const val DEFAULT_MPI = 25.4f
    /** dots / mm */
    const val DEFAULT_CLOUD_DPM = 8

    private var labelWidthInMM: Float = 0.0f
    private var widthInPx: Float = 0.0f


    @Synchronized
    fun snapshot(): Snapshot {
        return Snapshot(labelWidthInMM, widthInPx)
    }

    @Synchronized
    fun restore(snapshot: Snapshot){
        labelWidthInMM = snapshot.labelWidthInMM
        widthInPx = snapshot.widthInPx
    }

    /**
     * Runs block with the given widths in force and puts the previous pair back in finally, so the
     * old state returns even if block throws; the block's result is passed through.
     */
    fun <T> withTempInit(labelWidth: Float, epWidthInPx: Int, block: ()->T):T{
        snapshot().let {
            init(labelWidth, epWidthInPx)
            try {
                return block()
            } finally {
                restore(it)
            }
        }
    }

    fun init(labelWidth: Float, epWidthInPx: Int) {
        labelWidthInMM = labelWidth
        widthInPx = epWidthInPx.toFloat()
    }

    fun px2mm(px: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP):Float{
        if (widthInPx == 0f) return 0f
        // Example: with 50 mm over 400 px, 80 px gives 80 × 50 / 400 = 10 mm, which FormatUtils
        // then rounds with roundingMode.
        return FormatUtils.formatFloat((px * labelWidthInMM / widthInPx), roundingMode)
    }

    @JvmStatic
    fun px2mmSecondFloat(px: Float, roundingMode: RoundingMode = RoundingMode.HALF_UP): Float {
        if (widthInPx == 0f) return 0f
        return FormatUtils.formatFloatSecond((px * labelWidthInMM / (widthInPx * 1f)), roundingMode)
    }

    /** Whole pixels (bitmap sizes). */
    @JvmStatic
    fun px2mmSecondFloat(px: Int): Float = px2mmSecondFloat(px.toFloat())

    @JvmStatic
    fun px2mmThirdFloat(px: Float, roundingMode: RoundingMode = RoundingMode.HALF_UP): Float {
        if (widthInPx == 0f) return 0f
        // The rounded text is parsed back, and text that does not parse as a float yields 0f.
        return FormatUtils.formatFloat3Str((px * labelWidthInMM / (widthInPx * 1f)), roundingMode).toFloatOrNull() ?: 0f
    }

    @JvmStatic
    fun mm2pxFloat(mm: Float, roundingMode: RoundingMode = RoundingMode.HALF_UP): Float {
        if (labelWidthInMM == 0f) return 0f
        // This is the inverse of px2mm: with 50 mm over 400 px, 10 mm gives 10 × 400 / 50 = 80 px.
        return FormatUtils.formatFloatSecond((mm * widthInPx / (labelWidthInMM * 1f)), roundingMode)
    }

    /** Whole millimetres (column paddings). */
    @JvmStatic
    fun mm2pxFloat(mm: Int): Float = mm2pxFloat(mm.toFloat())

    /**
     * px2mmSecondFloat rounds the millimetre value before mm2pt scales it.
     */
    fun px2pt(px: Float): Float {
        return mm2pt(px2mmSecondFloat(px))
    }

    /**
     * 按照打印机的打印密度设置打印纸大小的比例
     */
    fun calculatePrinterRatioDeviceInPX(printDpi: Int, labelWidth: Float, labelWidthInPx: Int) = printDpi * labelWidth / (labelWidthInPx * DEFAULT_MPI)

    /** 毫米转特别蛋疼的pt */
    fun mm2pt(textSizeInMm: Float): Float {
        return textSizeInMm * 4
    }

    private fun pt2mm(textSizeInPt: Float):Float{
        return textSizeInPt / 4f
    }

    data class Snapshot(val labelWidthInMM: Float, val widthInPx: Float)
}

/*
 * Converts sizes between millimetres, inches and a pt unit at 4 per millimetre, and rounds or
 * parses numeric text. Inch results pass through BigDecimal and FormatUtils, and with checkOffset,
 * values within INT_OFFSET of a whole number snap to it. Each extension is also exposed as a plain
 * function under a JvmName alias.
 */
package com.allavio.base.utils

import com.evbelor.lib.mvvm.ktx.removeZeros
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.roundToInt

object UnitConvertUtils {

    /**
     * This is the snap tolerance: fractions below 0.1 round down, and fractions above 0.9 round
     * up.
     */
    private const val INT_OFFSET = 0.1f

    /**
     * mm换算成英寸
     */
    fun Float.convertMmToInch(checkOffset: Boolean = false): String {
        // Example: 50.8 mm is 2.0 inch, which is under the offset, so with checkOffset it returns
        // "2". 76 mm is about 2.992 inch, more than 0.9 past 2, so it gives "3".
        val inch =
            BigDecimal((this / 25.4f).toDouble()).stripTrailingZeros().toPlainString().toFloat()
        if (checkOffset) {
            val int = inch.toInt()
            if (inch - int < INT_OFFSET) return "$int"
            if (inch - int > 1 - INT_OFFSET) return "${int + 1}"
        }
        return FormatUtils.formatFloat2Str(inch).removeZeros()
    }

    /**
     * This works like convertMmToInch but formats with formatFloat3Str.
     */
    fun Float.convertMmToInch3(checkOffset: Boolean = false): String {
        val inch =
            BigDecimal((this / 25.4f).toDouble()).stripTrailingZeros().toPlainString().toFloat()
        if (checkOffset) {
            val int = inch.toInt()
            if (inch - int < INT_OFFSET) return "$int"
            if (inch - int > 1 - INT_OFFSET) return "${int + 1}"
        }
        return FormatUtils.formatFloat3Str(inch).removeZeros()
    }

    /**
     * 英寸换算成mm
     */
    fun Float.convertInchToMm(): String {
        val inch =
            BigDecimal((this * 25.4f).toDouble()).stripTrailingZeros().toPlainString().toFloat()
        return FormatUtils.formatFloat3Str(inch)
    }

    /**
     * 英寸换算成mm
     */
    fun Float.convertInchToMmRound(): Int {
        // Example: 2.5 inch is 63.5 mm, which roundToInt turns into 64.
        return (this * 25.4f).roundToInt()
    }

    /**
     * Non-numeric text gives 0.
     */
    fun String.round() = toFloatOrNull()?.roundToInt() ?: 0

    fun Float.round1() = FormatUtils.formatFloatStr(this).toFloatOrNull() ?: 0f

    fun Float.round2() = FormatUtils.formatFloat2Str(this).toFloatOrNull() ?: 0f

    fun String.getNumber(): Float {
        // Every character except digits and dots is removed first, so "4.5in" gives 4.5. Text with
        // two dots then fails to parse and gives 0.
        return Regex("[^0-9.]").replace(this, "").toFloatOrNull() ?: 0f
    }

    fun String.checkOffset(): String {
        val number = this.toFloatOrNull() ?: 0f
        val int = number.toInt()
        // The original text is returned unless it snaps, so "3.95" gives "4". Non-numeric text
        // parses as 0 and returns "0".
        if (number - int < INT_OFFSET) return "$int"
        if (number - int > 1 - INT_OFFSET) return "${int + 1}"
        return this
    }

    /**
     * 判断是否一致
     */
    fun check(widthIn: String, labelWidthIn: String): Boolean = abs(widthIn.getNumber() - labelWidthIn.getNumber()) < 0.1f

    fun Float.convertMmToPt() = this * 4f
    fun Float.convertPtToMm() = this / 4f


    // The screens call the conversions with the value as an argument (UnitConvertUtils.round(w));
    // these forward to the extensions above.
    @JvmName("mmToInch")
    fun convertMmToInch(mm: Float, checkOffset: Boolean = false) = mm.convertMmToInch(checkOffset)

    @JvmName("inchToMm")
    fun convertInchToMm(inch: Float) = inch.convertInchToMm()

    @JvmName("inchToMmRound")
    fun convertInchToMmRound(inch: Float) = inch.convertInchToMmRound()

    /**
     * Unlike the String extension, this returns the rounded number as text.
     */
    @JvmName("roundText")
    fun round(text: String): String = text.round().toString()

    @JvmName("round2Value")
    fun round2(value: Float) = value.round2()

    @JvmName("numberOf")
    fun getNumber(text: String) = text.getNumber()

    @JvmName("checkOffsetText")
    fun checkOffset(text: String) = text.checkOffset()

    @JvmName("mmToPt")
    fun convertMmToPt(mm: Float) = mm.convertMmToPt()

    @JvmName("ptToMm")
    fun convertPtToMm(pt: Float) = pt.convertPtToMm()

    /** The inch text of a millimetre value (see [convertMmToInch]). */
    fun getInchStr(mm: Float, checkOffset: Boolean) = mm.convertMmToInch(checkOffset)
}

package com.allavio.base.utils

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounding of sizes to one, two or three decimals, and their text.
 */
object FormatUtils {
    /** One decimal. */
    @JvmStatic
    @JvmOverloads
    fun formatFloat(value: Float, roundingMode: RoundingMode = RoundingMode.HALF_UP): Float =
        round(value, 1, roundingMode)

    /** Two decimals. */
    @JvmStatic
    @JvmOverloads
    fun formatFloatSecond(value: Float, roundingMode: RoundingMode = RoundingMode.HALF_UP): Float =
        round(value, 2, roundingMode)

    /** One decimal, as text without trailing zeros ("2" for 2.0). */
    @JvmStatic
    fun formatFloatStr(value: Float): String = text(round(value, 1, RoundingMode.HALF_UP))

    @JvmStatic
    fun formatFloat2Str(value: Float): String = text(round(value, 2, RoundingMode.HALF_UP))

    @JvmStatic
    @JvmOverloads
    fun formatFloat3Str(value: Float, roundingMode: RoundingMode = RoundingMode.HALF_UP): String =
        text(round(value, 3, roundingMode))

    @JvmStatic
    fun px2sp(context: Context, px: Float): Int = (px / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    private fun round(value: Float, scale: Int, roundingMode: RoundingMode): Float {
        if (value.isNaN() || value.isInfinite()) return value
        return BigDecimal(value.toString()).setScale(scale, roundingMode).toFloat()
    }

    private fun text(value: Float): String = BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
}

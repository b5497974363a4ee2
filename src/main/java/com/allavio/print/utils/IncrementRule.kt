package com.allavio.print.utils

/**
 * The step of an incrementing field, changed one at a time and kept within MIN..MAX.
 */
object IncrementRule {
    const val MIN = -9999
    const val MAX = 9999

    @JvmStatic
    fun add(value: Int): Int = if (value >= MAX) MAX else value + 1

    @JvmStatic
    fun sub(value: Int): Int = if (value <= MIN) MIN else value - 1
}

package com.allavio.edit.rule

/**
 * The + and - buttons of a serial number's increment change it by one.
 */
object IncrementRule {
    fun add(increment: Int): Int = increment + 1

    fun sub(increment: Int): Int = increment - 1
}

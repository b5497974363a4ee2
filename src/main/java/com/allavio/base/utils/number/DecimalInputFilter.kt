package com.allavio.base.utils.number

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets through a number with at most [digits] decimals (an optional leading "-", digits, one ".").
 */
class DecimalInputFilter private constructor(private val digits: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        return if (Regex("^-?\\d*(\\.\\d{0,$digits})?$").matches(result)) null else ""
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(digits: Int = 2): InputFilter = DecimalInputFilter(digits)
    }
}

package com.allavio.base.utils.number

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets through a number whose whole part has at most four digits (up to 9999).
 */
class NumLengthInputFilter private constructor() : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val whole = result.removePrefix("-").substringBefore('.')
        return if (whole.length <= MAX_LENGTH) null else ""
    }

    companion object {
        private const val MAX_LENGTH = 4

        @JvmStatic
        fun create(): InputFilter = NumLengthInputFilter()
    }
}

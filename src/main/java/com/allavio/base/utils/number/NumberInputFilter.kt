/*
 * Accepts an edit only when every inserted character is a digit, and otherwise drops the whole
 * edit.
 */
package com.allavio.base.utils.number

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets through whole numbers only (digits).
 */
class NumberInputFilter private constructor() : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        for (i in start until end) {
            // Returning an empty string discards the entire insertion, so pasting "12a" adds
            // nothing rather than "12".
            if (!source[i].isDigit()) return ""
        }
        return null
    }

    companion object {
        @JvmStatic
        fun create(): InputFilter = NumberInputFilter()
    }
}

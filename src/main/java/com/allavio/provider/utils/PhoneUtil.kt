/*
 * Uses Android's general phone-number pattern; null or blank text never matches.
 */
package com.allavio.provider.utils

import android.util.Patterns

object PhoneUtil {

    fun isPhoneNumber(text: String?): Boolean = !text.isNullOrBlank() && Patterns.PHONE.matcher(text).matches()
}

package com.allavio.base.utils

import android.util.Patterns

/**
 * Checks of addresses and account names typed or received by the app.
 */
object VerificationUtils {
    private val MOBILE = Regex("^1\\d{10}$")

    @JvmStatic
    fun isUrl(url: String?): Boolean =
        !url.isNullOrEmpty() && (url.startsWith("http://", true) || url.startsWith("https://", true))

    @JvmStatic
    fun isEmail(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun isMobile(mobile: String?): Boolean = !mobile.isNullOrEmpty() && MOBILE.matches(mobile)
}

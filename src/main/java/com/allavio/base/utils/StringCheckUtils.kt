package com.allavio.base.utils

/**
 * Characters that a file name can't hold: \ / : * ? " < > |
 */
object StringCheckUtils {
    private val SPECIAL = Regex("[\\\\/:*?\"<>|]")

    @JvmStatic
    fun checkSpecialChar(str: String?): Boolean = str != null && SPECIAL.containsMatchIn(str)

    @JvmStatic
    fun removeSpecialChar(str: String, replacement: String): String = SPECIAL.replace(str, replacement)
}

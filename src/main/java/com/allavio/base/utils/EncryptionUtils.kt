package com.allavio.base.utils

import java.security.MessageDigest

/**
 * Digests as lower-case hex (used for cache file names).
 */
object EncryptionUtils {
    @JvmStatic
    fun getMD5(text: String?): String = digest("MD5", text)

    @JvmStatic
    fun getSha1(text: String?): String = digest("SHA-1", text)

    private fun digest(algorithm: String, text: String?): String =
        MessageDigest.getInstance(algorithm).digest((text ?: "").toByteArray())
            .joinToString("") { "%02x".format(it) }
}

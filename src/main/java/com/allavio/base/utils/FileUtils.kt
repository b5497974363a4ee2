package com.allavio.base.utils

import java.io.File

object FileUtils {
    /** Copies a file, replacing the target; false when the source is missing or the copy fails. */
    @JvmStatic
    fun copyFile(srcPath: String, destPath: String): Boolean {
        return try {
            val src = File(srcPath)
            if (!src.isFile) return false
            src.copyTo(File(destPath), true)
            true
        } catch (e: Exception) {
            false
        }
    }
}

package com.allavio.base.utils

import java.io.File

/**
 * Copies of picked documents that were read through content URIs are kept under the cache folder
 * "uri"; [onDestroy] removes them when the screen that used them closes.
 */
object FileUriUtils {
    @JvmStatic
    fun onDestroy() {
        File(AppUtils.getRootCacheDir(), "uri").deleteRecursively()
    }
}

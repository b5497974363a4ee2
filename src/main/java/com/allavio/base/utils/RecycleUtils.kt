package com.allavio.base.utils

import android.graphics.Bitmap

/**
 * Frees bitmaps that are no longer drawn.
 */
object RecycleUtils {
    @JvmStatic
    fun recycle(vararg bitmaps: Bitmap?) {
        for (bitmap in bitmaps) {
            if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
        }
    }
}

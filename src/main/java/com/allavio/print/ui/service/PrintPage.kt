/*
 * Bundles the bitmaps to print, a print count and a post-print status-check flag.
 */
package com.allavio.print.ui.service

import android.graphics.Bitmap

data class PrintPage(
    val bitmaps: List<Bitmap>,
    val printCount: Int,
    val enableStatusCheckAfterPrint: Boolean,
)

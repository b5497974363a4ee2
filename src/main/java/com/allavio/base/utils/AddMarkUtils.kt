/*
 * Copies the bitmap into a new mutable ARGB_8888 bitmap and draws the app name once at its centre,
 * in translucent grey, rotated 30 degrees counterclockwise. It returns the copy and leaves the
 * input bitmap as it was.
 */
package com.allavio.base.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import hprt.com.evteren.R

/**
 * Puts the app's name as a light watermark across a preview picture.
 */
class AddMarkUtils {
    fun addWaterMask(bitmap: Bitmap): Bitmap {
        val marked = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(marked)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GRAY
            alpha = 80
            // The text size is width / 12 with a floor of 12 px, so a 600 px wide picture gets 50
            // px text.
            textSize = (marked.width / 12f).coerceAtLeast(12f)
            textAlign = Paint.Align.CENTER
        }
        val text = AppUtils.getContext().getString(R.string.app_name)
        // save and restore limit the rotation to this one text draw.
        canvas.save()
        canvas.rotate(-30f, marked.width / 2f, marked.height / 2f)
        canvas.drawText(text, marked.width / 2f, marked.height / 2f, paint)
        canvas.restore()
        return marked
    }
}

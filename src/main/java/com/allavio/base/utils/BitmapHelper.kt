package com.allavio.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

/**
 * Picture helpers of the mini-program previews.
 */
class BitmapHelper {
    companion object {
        /** Folder the preview pictures are saved in. */
        @JvmField
        val BITMAP_PATH: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/EvteRen"

        /** The picture in shades of gray (PNG-ready ARGB copy). */
        @JvmStatic
        fun convertBmpToGrayPng(bitmap: Bitmap): Bitmap {
            val gray = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val paint = Paint().apply {
                colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            }
            Canvas(gray).drawBitmap(bitmap, 0f, 0f, paint)
            return gray
        }
    }
}

/**
 * Saves the picture as PNG in [BitmapHelper.BITMAP_PATH] and lets the media scanner index it.
 */
fun saveBitmapWithScanner(context: Context, bitmap: Bitmap): File? {
    return try {
        val dir = File(BitmapHelper.BITMAP_PATH).apply { mkdirs() }
        val file = File(dir, "preview_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
        file
    } catch (e: Exception) {
        KLogger.e(e.message)
        null
    }
}

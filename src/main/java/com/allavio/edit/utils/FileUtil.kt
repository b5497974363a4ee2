package com.allavio.edit.utils

import android.content.Context
import java.io.File

/**
 * Files of the photo recognition.
 */
object FileUtil {

    /**
     * The one file the OCR photo is cropped into and read back from.
     */
    @JvmStatic
    fun getSaveFile(context: Context): File = File(context.filesDir, "pic.jpg")
}

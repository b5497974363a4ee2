package com.allavio.base.utils

import java.io.File

object ExcelUtils {
    /** Name of an Excel file without its folder and extension. */
    @JvmStatic
    fun getExcelFileName(path: String): String = File(path).nameWithoutExtension
}

package com.allavio.provider.utils

import com.blankj.utilcode.util.FileUtils
import java.io.File

object MD5Utils {

    /** The file's md5 in hex, or null when it can't be read. */
    fun getFileMD5(file: File): String? = FileUtils.getFileMD5ToString(file).ifEmpty { null }
}

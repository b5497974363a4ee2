package com.evbelor.ucrop.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * File helpers of the crop screen's callers.
 */
object FileUtils {

    /** The file path of a file Uri, or of a media Uri that has one; null otherwise. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        uri ?: return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Copies the file at srcPath over destPath; nothing happens when there is no source. */
    @JvmStatic
    fun copyFile(srcPath: String?, destPath: String) {
        srcPath ?: return
        com.allavio.base.utils.FileUtils.copyFile(srcPath, destPath)
    }
}

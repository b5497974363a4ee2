/*
 * Downloads a URL into downloadDir with MD5 verification and passes whether the resulting file
 * exists to the optional callback.
 */
package com.allavio.provider.utils

import com.drake.net.Get
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal suspend fun TemplateHelper.downloadAndCheck(scope: CoroutineScope, url: String, block: ((exists: Boolean) -> Unit)?, downloadDir: String) {
    val file = scope.Get<File>(url) {
        // With no slash in the URL, the whole URL becomes the file name.
        val name = url.substring(url.lastIndexOf("/") + 1)
        setDownloadFileName(name)
        setDownloadDir(downloadDir)
        setDownloadMd5Verify()
    }.await()
    block?.invoke(file.exists())
}

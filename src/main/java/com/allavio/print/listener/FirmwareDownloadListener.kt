package com.allavio.print.listener

import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.model.Progress
import com.lzy.okserver.download.DownloadListener
import java.io.File

/**
 * Download listener of a firmware file. It logs the download; callers override onFinish and
 * onError to go on with the update.
 */
open class FirmwareDownloadListener : DownloadListener("FirmwareDownloadListener") {
    override fun onStart(progress: Progress) {
        LogUtils.d("firmware download start: ${progress.url}")
    }

    override fun onProgress(progress: Progress) {
        LogUtils.d("firmware download: ${progress.fraction}")
    }

    override fun onError(progress: Progress) {
        LogUtils.e("firmware download failed: ${progress.exception}")
    }

    override fun onFinish(file: File, progress: Progress) {
        LogUtils.d("firmware downloaded: ${file.absolutePath}")
    }

    override fun onRemove(progress: Progress) {
        LogUtils.d("firmware download removed: ${progress.url}")
    }
}

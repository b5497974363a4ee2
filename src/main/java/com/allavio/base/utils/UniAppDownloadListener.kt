/*
 * Wraps okdownload's DownloadListener1 so that only the end of a task matters; the start, retry,
 * connect and progress callbacks do nothing. At the end, the expected file is rebuilt from dir and
 * fileName rather than read from the task. The callback gets that file's absolute path only when
 * the download completed and the file exists.
 */
package com.allavio.base.utils

import com.hjq.toast.Toaster
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import hprt.com.evteren.R
import java.io.File

/**
 * End of a mini program's file download (UniAppManager.toDownload): hands the local path of the
 * file on once it is there, else tells that no file was found.
 */
internal fun downloadListener(dir: File, fileName: String, function: (String) -> Unit): DownloadListener =
    object : DownloadListener1() {
        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {}

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {}

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
            val file = File(dir, fileName)
            // Both checks must pass. A completed task with no file on disk, an error or a cancel
            // all lead to the same toast, and realCause is never read.
            if (cause == EndCause.COMPLETED && file.exists()) {
                function(file.absolutePath)
            } else {
                Toaster.showShort(AppUtils.getContext().getString(R.string.base_file_no_found_exception))
            }
        }
    }

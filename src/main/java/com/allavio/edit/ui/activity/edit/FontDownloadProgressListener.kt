package com.allavio.edit.ui.activity.edit

import com.allavio.provider.data.database.DbFont
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener

/**
 * Shows the progress of a font the editor downloads in the editor's progress dialog.
 */
class FontDownloadProgressListener(
    private val editActivity: EditActivity,
    private val dbFont: DbFont
) : ProgressListener() {

    override fun onProgress(p: Progress) {
        editActivity.runOnUiThread {
            editActivity.kCircleProgressDialog.updateLoading("${dbFont.fontName}: ${p.progress()}%")
        }
    }
}

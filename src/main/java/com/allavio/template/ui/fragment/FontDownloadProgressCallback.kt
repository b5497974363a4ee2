/*
 * Shows missing-font download progress in the shared progress dialog, then closes it and opens
 * either the editor or the print preview for the label, depending on toEdit. The downloader is
 * expected to call start first, then progress updates, then completed once.
 */
package com.allavio.template.ui.fragment

import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.provider.data.template.PrtLabel
import com.allavio.template.utils.FontDownloadUtils
import hprt.com.evteren.R

/**
 * 下载字体进度回调
 *
 */
class FontDownloadProgressCallback(
    private val loadingDialog: KCircleProgressDialog,
    private val fragment: TemplateCloudFragment,
    private val toEdit: Boolean,
    private val prtLabel: PrtLabel
) : FontDownloadUtils.FontDownloadCallback {
    override fun onDownLoadStart(fontFamily: String) {
        loadingDialog.showLoadingText(true)
        loadingDialog.updateLoading(fragment.getString(R.string.base_text_downloading))
        loadingDialog.showLoading()
    }

    override fun onDownloadProgress(fontFamily: String, progress: Float) {
        // The progress value is scaled by 100, so 0.5 becomes 0.5 * 10000 / 100 = 50.0 and
        // displays as "Name: 50.0%".
        loadingDialog.updateLoading("$fontFamily: ${progress * 10000 / 100}%")
    }

    override fun onDownloadCompleted() {
        loadingDialog.updateLoading(fragment.getString(R.string.base_complete))
        // The text is hidden again before dismissal, so the dialog is not left in text mode for
        // its next use. Navigation happens only after the dialog is closed.
        loadingDialog.showLoadingText(false)
        loadingDialog.dismiss()
        if (toEdit) {
            fragment.toEditActivity(prtLabel)
        } else {
            fragment.toPreView(prtLabel)
        }
    }

}

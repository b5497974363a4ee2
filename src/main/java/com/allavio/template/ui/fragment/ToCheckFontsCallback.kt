/*
 * Answers the font-check dialog. Confirming downloads the listed missing fonts with a progress
 * callback that opens the editor or preview when done. Cancelling opens the same target
 * immediately, without the fonts.
 */
package com.allavio.template.ui.fragment

import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.template.PrtLabel
import com.allavio.template.utils.FontDownloadUtils

/**
 * 检测字体回调
 *
 */
class ToCheckFontsCallback(
    private val loadingDialog: KCircleProgressDialog,
    private val fragment: TemplateCloudFragment,
    private val toEdit: Boolean,
    private val prtLabel: PrtLabel
) : FontDownloadUtils.FontDialogCallback {
    override fun sure(fontLostList: List<DbFont>) {
        // The same dialog, fragment, target flag and label are passed on, so navigation after the
        // download matches the cancel path.
        FontDownloadUtils.download(
            fontLostList,
            FontDownloadProgressCallback(loadingDialog, fragment, toEdit, prtLabel)
        )
    }

    override fun cancel() {
        if (toEdit) {
            fragment.toEditActivity(prtLabel)
        } else {
            fragment.toPreView(prtLabel)
        }
    }

}

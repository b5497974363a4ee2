/*
 * Reports font downloads for a TemplateLocalFragment through its loading dialog. Start shows the
 * dialog with the downloading text, progress rewrites that text with the font family and a
 * percentage, and completion hides the dialog and opens the label. The two functions at the end
 * fix the target: checkFontsDownloadCallback opens the editor and previewFontsDownloadCallback
 * opens the preview.
 */
package com.allavio.template.ui.fragment

import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.ActivityUtils
import com.allavio.template.utils.FontDownloadUtils
import hprt.com.evteren.R

/**
 * Shows font download progress in the fragment's loading dialog; once every font is in, opens
 * the label in the editor or, for [toEdit] false, in the print preview.
 */
class LocalFontsDownloadCallback(
    private val fragment: TemplateLocalFragment,
    private val toEdit: Boolean,
    private val prtLabel: PrtLabel
) : FontDownloadUtils.FontDownloadCallback {
    override fun onDownLoadStart(fontFamily: String) {
        // The loading dialog is looked up again on every step. When getLoading returns null, that
        // step does nothing.
        ActivityUtils.getLoading(fragment)?.showLoadingText(true)
        ActivityUtils.getLoading(fragment)?.updateLoading(fragment.getString(R.string.base_text_downloading))
        ActivityUtils.getLoading(fragment)?.showLoading()
    }

    override fun onDownloadProgress(fontFamily: String, progress: Float) {
        // progress * 10000 / 100 equals progress * 100, so a progress of 0.456 gives 45.6, which
        // rounds to 46%.
        ActivityUtils.getLoading(fragment)?.updateLoading("$fontFamily: ${Math.round(progress * 10000 / 100)}%")
    }

    override fun onDownloadCompleted() {
        ActivityUtils.getLoading(fragment)?.showLoadingText(false)
        ActivityUtils.getLoading(fragment)?.dismiss()
        // The dialog is dismissed before navigation. Navigation still happens when no dialog was
        // found.
        if (toEdit) fragment.toEditActivity(prtLabel) else fragment.toPreView(prtLabel)
    }
}

internal fun checkFontsDownloadCallback(fragment: TemplateLocalFragment, prtLabel: PrtLabel) =
    LocalFontsDownloadCallback(fragment, true, prtLabel)

internal fun previewFontsDownloadCallback(fragment: TemplateLocalFragment, prtLabel: PrtLabel) =
    LocalFontsDownloadCallback(fragment, false, prtLabel)

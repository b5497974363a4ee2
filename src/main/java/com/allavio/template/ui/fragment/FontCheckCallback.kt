/*
 * Reflects a font download in the fragment's loading dialog and, once it completes, opens the
 * label in the editor or in preview according to toEdit. The dialog is looked up again on every
 * call, and each use is null-safe, so a missing dialog just skips the update.
 */
package com.allavio.template.ui.fragment

import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.ActivityUtils
import com.allavio.template.utils.FontDownloadUtils
import hprt.com.evteren.R

class FontCheckCallback internal constructor(
    private val fragment: TemplateHistoryFragment,
    private val toEdit: Boolean,
    private val prtLabel: PrtLabel
) : FontDownloadUtils.FontDownloadCallback {

    override fun onDownLoadStart(fontFamily: String) {
        ActivityUtils.getLoading(fragment)?.showLoadingText(true)
        ActivityUtils.getLoading(fragment)?.updateLoading(fragment.getString(R.string.base_text_downloading))
        ActivityUtils.getLoading(fragment)?.showLoading()
    }

    /**
     * For example, a progress of 0.456 gives 4560 / 100 = 45.6, which rounds to 46%.
     */
    override fun onDownloadProgress(fontFamily: String, progress: Float) {
        // progress is a fraction, shown as a whole percentage
        ActivityUtils.getLoading(fragment)?.updateLoading("$fontFamily: ${Math.round(progress * 10000 / 100)}%")
    }

    override fun onDownloadCompleted() {
        ActivityUtils.getLoading(fragment)?.updateLoading(fragment.getString(R.string.base_complete))
        ActivityUtils.getLoading(fragment)?.showLoadingText(false)
        ActivityUtils.getLoading(fragment)?.dismiss()
        // Navigation runs only after the dialog has been dismissed.
        if (toEdit) {
            fragment.toEditActivity(prtLabel)
        } else {
            fragment.toPreView(prtLabel)
        }
    }

}

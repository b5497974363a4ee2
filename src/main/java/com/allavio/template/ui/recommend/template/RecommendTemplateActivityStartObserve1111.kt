/*
 * Handles both answers to the lost-font dialog before the label in state is opened for editing. On
 * sure, the listed fonts are downloaded while the activity's progress dialog shows per-font
 * progress, and the editor opens only once the download completes. On cancel, lost fonts in the
 * label's draw objects are switched to defaults and the editor opens at once. Both paths force
 * state.prtLabel to be non-null and throw otherwise.
 */
package com.allavio.template.ui.recommend.template

import com.allavio.base.utils.TemplateConvert
import com.allavio.provider.data.database.DbFont
import com.allavio.template.utils.FontDownloadUtils

import com.allavio.base.utils.UnitConvertUtils

import hprt.com.evteren.R

class RecommendTemplateActivityStartObserve1111(
    private val activity: RecommendTemplateActivity,
    private val state: RecommendTemplateUiState
) : FontDownloadUtils.FontDialogCallback {
    override fun sure(fontLostList: List<DbFont>) {
        FontDownloadUtils.download(fontLostList, object : FontDownloadUtils.FontDownloadCallback {
            override fun onDownLoadStart(fontFamily: String) {
                activity.mProgressDialog.showLoadingText(true)
                activity.mProgressDialog.updateLoading(activity.getString(R.string.base_text_downloading))
                activity.mProgressDialog.showLoading()
            }

            override fun onDownloadProgress(fontFamily: String, progress: Float) {
                // progress * 10000 / 100 equals progress * 100, so 0.456 becomes 45.6 before
                // UnitConvertUtils.round formats it.
                activity.mProgressDialog.updateLoading("$fontFamily: ${UnitConvertUtils.round((progress * 10000 / 100).toString())}%")
            }

            override fun onDownloadCompleted() {
                activity.mProgressDialog.updateLoading(activity.getString(R.string.base_complete))
                activity.mProgressDialog.showLoadingText(false)
                activity.mProgressDialog.dismiss()
                // Opening the editor waits until here, after the dialog is dismissed, so the label
                // is edited with its fonts already downloaded.
                activity.toEditView(state.prtLabel!!)
            }
        })
    }

    override fun cancel() {
        // The lost list is computed again from the label's draw objects rather than taken from the
        // dialog, and defaults are set only when it is non-empty.
        val fontLostList = TemplateConvert.instance.checkFontLost(
            state.prtLabel!!.objectList.drawObjects
        )
        if (fontLostList.isNotEmpty()) {
            //设置里面的字体属性改为默认的
            TemplateConvert.instance.setDefaultFont(
                state.prtLabel!!.objectList.drawObjects,
                fontLostList
            )
        }
        activity.toEditView(state.prtLabel!!)
    }

}

/*
 * Shows font download progress in the fragment's progress dialog, then closes it and opens the
 * editor for the recently used record. The label sits in a Ref.ObjectRef and is read only when the
 * download completes, so openEdit gets whatever label the reference holds at that moment.
 */
package evteren.ui.fragment

import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.template.utils.FontDownloadUtils
import hprt.com.evteren.R
import kotlin.jvm.internal.Ref

/**
 * 字体下载继续编辑回调
 */
class HomeFragmentEditSureCallback internal constructor(internal val fragment: HomeFragment, internal val info: RecentlyUseInfo, internal val prtLabel: Ref.ObjectRef<PrtLabel>
) : FontDownloadUtils.FontDownloadCallback {
    override fun onDownLoadStart(fontFamily: String) {
        fragment.mProgressDialog.showLoadingText(true)
        fragment.mProgressDialog.updateLoading(fragment.getString(R.string.base_text_downloading))
        fragment.mProgressDialog.showLoading()
    }

    override fun onDownloadProgress(fontFamily: String, progress: Float) {
        // Progress is treated as a fraction: 0.456 becomes 45, because toInt truncates rather than
        // rounds.
        val curProgress = (progress * 100).toInt()
        fragment.mProgressDialog.updateLoading("$fontFamily: $curProgress%")
    }

    override fun onDownloadCompleted() {
        fragment.mProgressDialog.updateLoading(fragment.getString(R.string.base_complete))
        fragment.mProgressDialog.showLoadingText(false)
        // The dialog closes before openEdit runs, and openEdit then hides the same dialog again
        // with a delay.
        fragment.mProgressDialog.dismiss()
        fragment.openEdit(info, prtLabel.element)
    }
}

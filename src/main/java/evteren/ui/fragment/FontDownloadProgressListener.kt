/*
 * Shows font download progress in the fragment's progress dialog. When the downloads complete, it
 * opens the label in the editor or in the preview, as openEdit chooses.
 */
package evteren.ui.fragment

import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.template.utils.FontDownloadUtils
import hprt.com.evteren.R

/**
 *  更新进度条
 */
class FontDownloadProgressListener(
    private val fragment: HomeFragment,
    private val openEdit: Boolean,
    private val info: RecentlyUseInfo,
    private val prtLabel:PrtLabel
) : FontDownloadUtils.FontDownloadCallback {

    override fun onDownLoadStart(fontFamily: String) {
        fragment.mProgressDialog.showLoadingText(true)
        fragment.mProgressDialog.updateLoading(fragment.getString(R.string.base_text_downloading))
        fragment.mProgressDialog.showLoading()
    }

    override fun onDownloadProgress(fontFamily: String, progress: Float) {
        // progress is read as a fraction, so 0.42 for "Arial" shows "Arial: 42%". toInt truncates,
        // so 0.999 shows 99%.
        fragment.mProgressDialog.updateLoading(fontFamily+": "+(progress * 100).toInt() + "%")

    }

    override fun onDownloadCompleted() {
        // The dialog is closed only if it is still showing, but the navigation below runs either
        // way.
        if(fragment.mProgressDialog.isShow()){
            fragment.mProgressDialog.updateLoading(fragment.getString(R.string.base_complete))
            fragment.mProgressDialog.showLoadingText(false)
            fragment.mProgressDialog.dismiss()
        }

        if(openEdit){
            fragment.openEdit(info,prtLabel)
        }else{
            fragment.toPreView(prtLabel)
        }
    }
}

/*
 * Handles the missing-font dialog. Confirming downloads the listed fonts with a progress listener
 * that carries the same target. Cancelling continues at once without the fonts.
 */
package evteren.ui.fragment

import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.template.utils.FontDownloadUtils

/**
 *  下载弹窗回调
 */
class DownloadFontDialogCallback(
    private val fragment: HomeFragment,
    private val openEdit: Boolean,
    private val info: RecentlyUseInfo,
    private val prtLabel:PrtLabel
) : FontDownloadUtils.FontDialogCallback {
    override fun sure(fontLostList: List<DbFont>) {
        FontDownloadUtils.download(fontLostList,FontDownloadProgressListener(fragment,openEdit,info,prtLabel))
    }

    override fun cancel() {
        // When openEdit is true, the editor opens with the history entry; otherwise only the label
        // is previewed.
        if(openEdit){
            fragment.openEdit(info,prtLabel)
        }else{
            fragment.toPreView(prtLabel)
        }
    }

}

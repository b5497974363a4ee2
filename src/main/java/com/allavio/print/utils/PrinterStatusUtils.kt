/*
 * Shows a one-button tip dialog with a given title and message, plus a top-right store shortcut
 * shown only when the app allows it; confirming or opening the store clears the shared
 * printerStatus.
 */
package com.allavio.print.utils

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.allavio.base.data.bean.Configuration
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.provider.common.App
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R

object PrinterStatusUtils {
    /**
     * Cleared by both dialog actions below.
     */
    private var printerStatus: PrinterStatus? = null
    /**
     * 自定义耗材弹窗
     */
    fun showNoUidDialog(context: Context, title: String, content: String) {
        val configuration: Configuration? = App.configuration.getValue()
        //是否有补充耗材屏蔽
        val showStore: Boolean = App.showStore()
        // The store icon's visibility follows the showStore flag read just above.
        GTipDialog(context)
            .tipTitle(title)
            .tipMsg(content)
            .hideCancel()
            .confirmText(context.getString(R.string.base_i_know))
            .confirmClick { dialog: GTipDialog ->
                printerStatus = null
                dialog.dismiss()
            }
            .showTopRight(showStore)
            .topRightImage(R.drawable.base_icon_buybus)
            .topRightClick {
                // Passes the "storeUpdateInfo" string saved in SharedPreferences; the dialog is
                // not dismissed here, unlike the confirm path.
                App.openStore(
                    context,
                    SPUtils.getInstance().getString("storeUpdateInfo"),
                    null
                )
                printerStatus = null
            }
            .show()
    }
}

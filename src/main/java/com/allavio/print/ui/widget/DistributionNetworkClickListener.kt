package com.allavio.print.ui.widget

import com.lxj.xpopup.XPopup

/**
 * Buttons of the Wi-Fi set-up progress: closing it ends the set-up dialog too, and its help opens
 * the Wi-Fi help.
 */
class DistributionNetworkClickListener(private val dialog: SetWifiDialog) :
    DistributionNetworkProgressDialog.OnClickListener {
    override fun onCancelClick() {
        dialog.hideDialog()
    }

    override fun onHelpClick() {
        XPopup.Builder(dialog.context).asCustom(WifiHelpPopup(dialog.context)).show()
    }
}

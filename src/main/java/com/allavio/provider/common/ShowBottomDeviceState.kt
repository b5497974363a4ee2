/*
 * Shows a bottom tip popup about a printer fault over the current top activity, with one overload
 * for MtPrinterStatus and one for PrinterStatus. Both build the popup on the UI thread, hide its
 * bottom button, dismiss it from its click callback, and open the store with the saved
 * storeUpdateInfo string when a tapped item's status calls for supplies.
 */
package com.allavio.provider.common

import NorneZo.mt.MtPrinterStatus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.ui.widget.PrintBottomTipPopup

/**
 * 底部显示设备状态异常提供用户自己解决
 */
suspend fun showBottomDeviceState(mtPrinterStatus: MtPrinterStatus?) {
    // Nothing is shown if no activity is on top.
    ActivityUtils.getTopActivity()?.run {
        runOnUiThread {
            val deviceStatePopup = PrintBottomTipPopup(this)
            // With a null status the popup is still created but never shown.
            mtPrinterStatus?.let {
                deviceStatePopup.setData(mtPrinterStatus).hideBottomButton().addClick {
                    deviceStatePopup.dismiss()
                }.addItemClick {
                    if (it.status == 1) {//说明需要购买耗材
                        val storeUpdateInfo = SPUtils.getInstance().getString("storeUpdateInfo")
                        App.openStore(App.CONTEXT, storeUpdateInfo, null)
                    }
                }.showDialog()
            }
        }
    }
}

/**
 * The same bottom tip for a printer that reports a [PrinterStatus] (not the MT series).
 */
suspend fun showBottomDeviceState(printerStatus: PrinterStatus?) {
    ActivityUtils.getTopActivity()?.run {
        runOnUiThread {
            val deviceStatePopup = PrintBottomTipPopup(this)
            printerStatus?.let {
                deviceStatePopup.setData(printerStatus).hideBottomButton().addClick {
                    deviceStatePopup.dismiss()
                }.addItemClick {
                    if (it.status == PrintBottomTipPopup.STATUS_NO_PAPER) {
                        val storeUpdateInfo = SPUtils.getInstance().getString("storeUpdateInfo")
                        App.openStore(App.CONTEXT, storeUpdateInfo, null)
                    }
                }.showDialog()
            }
        }
    }
}

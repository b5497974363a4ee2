/*
 * Routes one tagged printer notification (a tag, an id string and raw bytes) into app-wide state:
 * LiveData held on App, sticky and plain EventBus events, toasts, and the printer status kept on
 * the binder. Devices that support neither Pooli nor the MT series only react to an nfc_uid id of
 * "FFFFFFFF"; every other tag returns at once. For the remaining devices, each tag picks one
 * branch of the when. The "pooli_sta=" branch shares lastPrinterStatusReadTime with the service
 * across calls, so its timing checks depend on when the previous status arrived.
 */
package com.allavio.print.ui.service

import NorneZo.HPRTPrinterHelper

import android.content.Intent
import android.util.Log

import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.RFIDInfoEvent
import com.allavio.print.ui.widget.PrintBottomTipPopup
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.widget.GTipDialog

import hprt.com.evteren.R

import org.greenrobot.eventbus.EventBus

import utils.ByteUtils

internal suspend fun DeviceService.openDataFilter(
    deviceKeep: DeviceInfo, tag: String,
    id: String, data: ByteArray, binder: DeviceService.DeviceBinder
) {
    // Gate for devices outside both families: only the "FFFFFFFF" nfc_uid posts an RFID event with
    // a null payload, and the call then ends.
    if (!deviceKeep.isSupportPooli() && !deviceKeep.isMTSeries) {
        if (tag == "nfc_uid" && "FFFFFFFF" == id) {
            EventBus.getDefault().postSticky(RFIDInfoEvent(null))
        }
        return
    }
    when (tag) {
        "status:" -> {
            if (data.isNotEmpty()) {
                // Only the first data byte is used, padded with a zero byte into a two-byte array
                // for dispatchState.
                val state = App.dispatchState(byteArrayOf(data[0], 0))
                val printerStatus = App.mtPrinterStatus.value
                printerStatus?.setState(state)
                // States 6 and 8 refresh the MT series info in a coroutine and hide every bottom
                // tip; any other state shows the bottom device state instead.
                if (state == 6 || state == 8) {
                    scope {
                        val deviceInfo = App.deviceInfo.value ?: return@scope
                        App.updateMtSeriesInfo(deviceInfo)
                    }
                    PrintBottomTipPopup.hideAll()
                } else {
                    App.showBottomDeviceState(printerStatus)
                }
                printerStatus?.run {
                    setState(state)
                    // The updated status is assigned on the main thread so observers of
                    // mtPrinterStatus are notified of it.
                    runMain {
                        App.mtPrinterStatus.value = this
                    }
                }
            }
        }
        "rbbnd" -> {    // 碳带信息变化了
            // A zero byte is appended before the carbon number is parsed; the same DeviceInfo is
            // then posted again so observers see the mutated field.
            App.deviceInfo.value?.carbonNo =
                HPRTPrinterHelper.getCarbonNo(ByteUtils.mergeData(data, byteArrayOf(0)))
            App.deviceInfo.postValue(App.deviceInfo.value)
        }
        "rtsts" -> {
            App.checkMtState(data) {
                App.showBottomDeviceState(it)
            }
        }
        "Disconnect_BT" -> {
            EventBus.getDefault().postSticky(ConnectionEvent(
                Intent("com.allavio.print.ui.service.MSG_DEVICE_DISCONNECTING")))
            // The connect type is read before disconnecting, because a successful disconnect
            // clears the kept device.
            val connectType = DeviceHelper.getDeviceKeep()?.connectType ?: -1

            if (PrintManagerFacade.getInstance().disConnect()) {
                val releaseIntent = Intent("com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS").apply {
                    putExtra("com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS", connectType)
                }
                sendConnectionMsg(releaseIntent)
                EventBus.getDefault().post(ConnectEvent().apply {
                    connect = false
                    deviceName = getString(R.string.provider_un_connected)
                    // Inside apply this reads the kept device before the next line sets it to
                    // null; swapping the two lines would always give -1.
                    this.connectType = DeviceHelper.getDeviceKeep()?.connectType ?: -1
                    DeviceHelper.setDeviceKeep(null)
                    App.recommendTemplate.postValue(null)
                })
            } else {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.DISCONNECT_DEVICE_FAIL"))
            }
        }
        "pooli_sta=" -> {
            val printerStatus = PrinterStatus(data[0])
            binder.setPrinterStatus(printerStatus)
            App.deviceInfo.value?.statusValue = data[0].toInt()
            App.deviceInfo.postValue(App.deviceInfo.value)
            // A null status here ends the branch without updating lastPrinterStatusReadTime.
            if (binder.getPrinterStatus() == null) {
                return
            }

            // While a progress dialog is open and the status reports items, printing is flagged to
            // pause and the rest is skipped.
            if (GTipDialog.progressDialog != null
                && !binder.getPrinterStatus()!!.getStatusItems().isEmpty()){
                binder.statusPausePrint.set(true)
                return
            }
            App.showBottomDeviceState(binder.getPrinterStatus())
            // A second status within 2000 ms of the previous one closes all tip dialogs.
            if (System.currentTimeMillis() - lastPrinterStatusReadTime < 2000) {
                GTipDialog.cancelAll()
            }
            if (binder.getPrinterStatus()!!.isNormal()) {
                GTipDialog.cancelAll()
                // Polls the clock for 1000 ms before continuing.
                val waitStart = System.currentTimeMillis()
                while (System.currentTimeMillis() - waitStart < 1000) {}
                // D25RBT、TL31W 恢复正常状态后再额外等待 2 秒
                if (PrintSettingUtils.isD25RBT() || PrintSettingUtils.isTL31W()) {
                    val extraWaitStart = System.currentTimeMillis()
                    while (System.currentTimeMillis() - extraWaitStart < 2000) {}
                }
                // 正常恢复 就去读取碳带信息
                if (deviceKeep.isCheckConsumables && HPRTPrinterHelper.getNfcUid() != null) {
                    val ribbonType = HPRTPrinterHelper.getNFCTemplate()
                    if (ribbonType != null) {
                        App.updateRecommendTemplateInfo(ribbonType)
                    }
                }
            } else {
                // On D25RBT or TL31W the ribbon is read again even when the status is not normal,
                // provided the cover is closed, paper is present and consumables are checked.
                if ((PrintSettingUtils.isD25RBT() || PrintSettingUtils.isTL31W()) && !binder.getPrinterStatus()!!.isOpenCover()
                    && !binder.getPrinterStatus()!!.isNoPaper()
                    && deviceKeep.isCheckConsumables) {
                    val ribbonType = HPRTPrinterHelper.getNFCTemplate()
                    if (ribbonType != null) {
                        App.updateRecommendTemplateInfo(ribbonType)
                    }
                }
                // No paper clears the recommended template.
                if (binder.getPrinterStatus()!!.isNoPaper()) {
                    App.recommendTemplate.postValue(null)
                }
                if (deviceKeep.isM1) {
                    if (!binder.getPrinterStatus()!!.isNormal()) {
                        HPRTPrinterHelper.clearCache()
                    }
                }
            }
            // Stored so the next status can be compared against it at the 2000 ms check.
            lastPrinterStatusReadTime = System.currentTimeMillis()
        }
        "nfc_ribbon_type" -> {
            // Empty data resets the saved template code to an empty string and clears the
            // recommendation.
            if (data.isEmpty()) {
                SPUtils.getInstance().put("currentRecommendTemplateCode", "")
                App.recommendTemplate.postValue(null)
            } else {
                val ribbonType =
                    String(HPRTPrinterHelper.deleteZeroByte(data))
                App.updateRecommendTemplateInfo(ribbonType)
                Log.e("ribbonType", "onFilter----" + ribbonType + "-----")
                EventBus.getDefault().postSticky(RFIDInfoEvent(null, ribbonType))
            }
        }
        "pooli_study=" -> {
            if (data.isNotEmpty()) {
                // A first byte of 1 shows the success toast; any other value shows the failure
                // toast.
                if (data[0].toInt() == 1) {
                    runMain {
                        Toaster.showShort(getString(R.string.base_paper_learn_success))
                    }
                } else {
                    runMain {
                        Toaster.showShort(getString(R.string.base_paper_learn_fail))
                    }
                }
            }
        }
        "nfc_uid" -> {
            val uid = String(data)
            HPRTPrinterHelper.logcat("onFilter----$uid-----")
            // "FFFFFFFF" posts an empty RFID event, "00000000" is ignored, and any other uid reads
            // the NFC template.
            if ("FFFFFFFF" == uid) {
                EventBus.getDefault().postSticky(RFIDInfoEvent(null))
            } else if ("00000000" != uid) {
                val ribbonType = HPRTPrinterHelper.getNFCTemplate()
                if (ribbonType != null) {
                    App.updateRecommendTemplateInfo(ribbonType)
                }
            }
        }
    }
}

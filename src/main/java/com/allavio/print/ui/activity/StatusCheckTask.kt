/*
 * Checks the connected device before a print, then either starts activity.bluetoothPrint() or
 * hides the loading view and shows a bottom device-state banner. The branch depends on the kept
 * device: connect type 1 and unmatched devices print directly, and Pooli-capable devices read a
 * PrinterStatus. MT series devices pause background status polling for a direct read. The first
 * two branches hand their UI work to runMain.
 */
package com.allavio.print.ui.activity

import NorneZo.HPRTPrinterHelper

import com.drake.net.utils.runMain
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.ui.service.DeviceService
import com.allavio.provider.common.App
import com.allavio.provider.utils.ActivityUtils

import kotlinx.coroutines.delay

//=================== 打印机状态检查任务（多种设备适配）===================
internal class StatusCheckTask(private val activity: PrintActivity) {
    suspend fun run() {
        val curDevice: DeviceInfo? = DeviceHelper.getDeviceKeep()
        // A null device fails every check below and reaches the final branch, which prints.
        if (curDevice?.connectType == 1) {
            HPRTPrinterHelper.getPrinter()
            System.currentTimeMillis()
            runMain {
                activity.bluetoothPrint()
            }
        } else if (curDevice?.isSupportPooli() == true) {
            var printerStatus: PrinterStatus? = null
            try {
                // A failed read leaves the status null, which applyStatus treats as normal.
                printerStatus = activity.getStatus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            runMain {
                applyStatus(curDevice, printerStatus, activity)
            }
        } else if (curDevice?.isMTSeries == true) {
            // MT 系列：暂停状态轮询后读取打印机状态
            DeviceService.stopCheckStatus()
            // Polling restarts right after the read, before the state is judged; a null status
            // skips the block, so nothing further happens.
            kotlinx.coroutines.delay(500)
            val status = HPRTPrinterHelper.getMTPrinterStatusNotFilter(1)
            DeviceService.startCheckStatus()
            status?.apply {
                App.checkMtState(this) { mtState ->
                    when {
                        mtState == null -> activity.bluetoothPrint()
                        // Paper loss is allowed to print, just like a normal state.
                        mtState.isNormal() || mtState.isPaperLoss() -> activity.bluetoothPrint()
                        else -> {
                            // 对于需要提示的状态，调用隐藏loading与显示底部条幅的操作
                            ActivityUtils.hideHmLoading(activity) {
                                App.showBottomDeviceState(mtState!!)
                            }
                        }
                    }
                }
            }
        } else {
            activity.bluetoothPrint()
        }
    }

    private fun applyStatus(
        curDevice: DeviceInfo?,
        printerStatus: PrinterStatus?,
        activity: PrintActivity
    ) {
        // Records the raw status value on the device, or 0 when none was read.
        curDevice?.statusValue = printerStatus?.value ?: 0
        if (printerStatus == null || printerStatus.isNormal()) {
            activity.bluetoothPrint()
        } else {
            ActivityUtils.hideHmLoading(activity) {
                App.showBottomDeviceState(printerStatus)
            }
        }
    }
}

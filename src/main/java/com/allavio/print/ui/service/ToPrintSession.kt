/*
 * Prints a batch of label editor panels through the connected printer as one suspendable session,
 * sending progress and outcome as intents through sendConnectionMsg. It prepares the printer, sets
 * density if enabled, and counts the labels to print, showing a pause/cancel progress dialog when
 * there is more than one. Each panel is then rendered page by page and sent with
 * printSingleBitmap, either merged into multi-column rows or one copy group at a time. The dialog
 * buttons and the print loop communicate only through the binder's atomic flags stopPrint,
 * pausePrint and statusPausePrint. Background status checking is stopped while pages are sent, and
 * the finally block restarts it and closes the reprint session even on early exit or exception.
 */
package com.allavio.print.ui.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import com.drake.net.utils.runMain
import com.drake.net.utils.withIO
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.common.DeviceHelper
import com.allavio.base.utils.RecycleUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import kotlinx.coroutines.delay

/**
 * Must run in a coroutine because it suspends in delay and withIO; dialog work is moved to the
 * main thread with runMain. printCounts and editorPanels are read by the same index in two loops,
 * so they must be the same length. printCounts[i] is how many times panel i's full set of copies
 * is printed.
 */
internal suspend fun DeviceService.toPrintSession(
    deviceBinder: DeviceService.DeviceBinder,
    density: Int,
    printCounts: List<Int>,
    editorPanels: List<EditorPanel>,
    orientation: Int,
    degree: Int,
    keepPrintWhenOutOfPaper: Boolean,
    isLabel: Boolean,
    origin: Int,
    context: Context
) {
    // Times only the printer instance creation and logs it; the instance is created before the
    // null check below.
    val startTime = System.currentTimeMillis()
    val printerKeep = DeviceHelper.getDeviceKeep()
    PrintManagerFacade.getInstance().creteInstance(printerKeep)
    val endTime = System.currentTimeMillis()
    Log.e("PrintTime", "对象创建时间->" + (endTime - startTime) + "mm")
    // With no saved device or an empty instruct value, an error intent is sent and nothing else
    // runs, so no reprint session is opened.
    if (printerKeep == null || TextUtils.isEmpty(printerKeep.instruct)) {
        Intent("com.allavio.print.ui.service.MSG_DATA_SEND_ERROR").let { sendConnectionMsg(it) }
        return
    }
    // The reprint session opened here is always closed in the finally block, including on the
    // density-failure return.
    val reprint = App.enableReprintV3()
    // Set to true only while status checking is stopped, so the finally block restarts it only
    // when the normal path did not.
    var statusStopped = false
    if (reprint) {
        deviceBinder.startReprintV3Session()
    }
    try {
        // On density failure, status checking is restarted and the session ends before any
        // counting or dialog setup. The finally block still runs but skips the restart because
        // statusStopped is still false.
        if (App.openSetDensity()) {
            if (!PrintManagerFacade.getInstance().setDensity(printerKeep, density)) {
                // 设置打印密度失败
                Intent("com.allavio.print.ui.service.SET_DENSITY_FAIL").let { sendConnectionMsg(it) }
                DeviceService.startCheckStatus()
                return
            } else {
                // 设置打印密度成功
                Intent("com.allavio.print.ui.service.SET_DENSITY_SUCCESS").let { sendConnectionMsg(it) }
            }
        }

        // Counters are reset per session. The total is each panel's repeat count times the sum of
        // its copies. For example, printCounts [2, 1] with copies [3] and [1, 1] gives 2*3 + 1*2 =
        // 8.
        deviceBinder.totalPrintCount = 0
        printCounts.forEachIndexed { i, e ->
            deviceBinder.totalPrintCount += e * editorPanels[i].getPrintCopies().sum()
        }
        deviceBinder.havePrintCount = 0
        // The progress dialog is created only for more than one label. For a single label, dialog
        // stays as the binder last held it, and later updates use the ?. operator on it.
        if (deviceBinder.totalPrintCount > 1) {
            runMain {
                deviceBinder.dialog = GTipDialog(context)
                val printStr = getString(R.string.base_print_count_tip, "1", "${editorPanels.size}")
                val totalStr = getString(R.string.base_print_count_tip2, "1", "${deviceBinder.totalPrintCount}")
                deviceBinder.dialog?.apply {
                    // 正在打印...
                    tipTitle(R.string.base_text_printing)
                    showProgressRight()
                    canceledOnTouchOutside(false)
                    hideContent()
                    showProgress()
                    updateProgress(
                        GTipDialog.ProgressContent(
                            printStr, totalStr,
                            currentProgress = 0,
                            maxProgress = deviceBinder.totalPrintCount,
                            currentValue = 0f,
                            minValue = 0f,
                            maxValue = deviceBinder.totalPrintCount.toFloat()
                        )
                    )
                    // 取消打印
                    cancelText(R.string.base_cancel_printing)
                    // Cancel sets stopPrint, which the print loop checks before and after each
                    // page and inside the pause wait loop, then sends a stop intent and closes the
                    // dialog.
                    cancelClick {
                        deviceBinder.stopPrint.set(true)
                        // 停止打印
                        Intent("com.allavio.print.ui.service.MSG_DATA_STOP_PRINT").let {
                            sendConnectionMsg(it)
                        }
                        deviceBinder.dialog?.dismiss()
                        true
                    }
                    // 暂停打印
                    confirmText(R.string.base_pause_printing)
                    // The confirm button toggles on its current text. If it shows the resume
                    // string, both pause flags are cleared; otherwise both are set. The
                    // status-pause branch below also switches the text to resume, so one click
                    // clears a printer-status pause as well.
                    confirmClick {
                        (this.getConfirmView() as? TextView)?.let {
                            val txt = it.text.toString()
                            if (context.getString(R.string.base_resume_printing) == txt) {
                                // 继续
                                confirmText(R.string.base_pause_printing)
                                tipTitle(R.string.base_text_printing)
                                deviceBinder.pausePrint.set(false)
                                deviceBinder.statusPausePrint.set(false)
                            } else {
                                // 暂停
                                confirmText(R.string.base_resume_printing)
                                tipTitle(R.string.base_parse_printing)
                                deviceBinder.pausePrint.set(true)
                                deviceBinder.statusPausePrint.set(true)
                            }
                            Log.e("PrintTime", "单前时间1:${System.currentTimeMillis()}")
                        }
                    }
                }
                deviceBinder.dialog?.show()
            }
        }

        // Status polling is stopped for the whole send loop and restarted at the end or in
        // finally.
        DeviceService.stopCheckStatus()
        statusStopped = true
        // Stays -1 if no page is sent, for example with no panels or a stop before the first page.
        // In that case the success intent is not sent and no history is saved.
        var result = -1
        // Holds the panel whose canvas is hidden. A break out of panels skips the restore at the
        // end of the loop body, so this reference lets the code after the loop put that panel
        // back.
        var hiddenPanel: EditorPanel? = null
        // result holds only the last send's code. Any nonzero code ends the whole session through
        // break@panels.
        panels@ for (i in 0 until editorPanels.size) {
            val content = editorPanels[i]
            val panelStartCount = deviceBinder.havePrintCount
            // M1 按标签宽度切换打印速度
            if (printerKeep.printerName.equals("M1")) {
                if (content.attribute.width == 25f) {
                    val speed = withIO { PrintManagerFacade.getInstance().getPrintSpeed() }
                    if (speed != 20) {
                        withIO { PrintManagerFacade.getInstance().setPrintSpeed(20) }
                    }
                } else {
                    val speed = withIO { PrintManagerFacade.getInstance().getPrintSpeed() }
                    if (speed == 20) {
                        withIO { PrintManagerFacade.getInstance().resetPrintSpeed() }
                    }
                }
            }
            val qty = printCounts[i]
            // Scale factor from the panel's size to the printer's dots, passed to every redraw and
            // to the column-spacing conversion.
            val ratio = deviceBinder.calculatePrinterRatioDeviceInPX(
                DeviceHelper.getDeviceKeep().printerDpi,
                content.attribute.width,
                content.widthInPx
            )

            val cols = content.attribute.columnCount
            // 返回首页(打印)
            content.firstPage()
            content.scene.isShowCanvas = false
            hiddenPanel = content

            val printCopies = content.getPrintCopies()
            // Rounds to the nearest pixel by adding 0.5 before truncation. For example, head width
            // 384 and dpm 8 gives 384 + 80 + 0.5 = 464.5, which becomes 464.
            val rightOffset = (printerKeep.printerHeadWidth + printerKeep.dpm * 10f + 0.5).toInt()

            // Multi-column panels put several copies side by side in one row before sending.
            // Single-column panels send each copy group directly.
            if (cols > 1) {
                val spacing = content.attribute.columnPadding
                // Column padding is converted from mm to px and then scaled by ratio. It is
                // truncated to an int only when rows are merged.
                val colSpace = UnitHelper.mm2pxFloat(spacing) * ratio
                val printBitmaps = mutableListOf<Bitmap>()
                val printBitmapsLabelR = mutableListOf<Bitmap>()
                val printBitmapsLabelC = mutableListOf<Bitmap>()
                var pageIndex = 0

                for (n in 0 until qty) {
                    for (j in printCopies.indices) {
                        for (k in 0 until printCopies[j]) {
                            // pageIndex counts every rendered copy across all repeats of this
                            // panel and is passed to the redraw, so each copy is drawn with its
                            // own page number.
                            pageIndex++
                            if (deviceBinder.stopPrint.get()) {
                                break@panels
                            }
                            // During a printer-status pause, the shared progress dialog shows the
                            // first status item and offers resume. With no status items, it
                            // returns to the printing title. This only updates the UI; the wait
                            // happens in the loop below.
                            if (deviceBinder.statusPausePrint.get()) {
                                val progressDialog = GTipDialog.progressDialog
                                if (progressDialog != null && deviceBinder.printerStatus != null) {
                                    val statusItems = deviceBinder.printerStatus!!.statusItems
                                    if (statusItems.isNotEmpty()) {
                                        if (progressDialog.isShowing) {
                                            val title = statusItems[0].title
                                            val msg = statusItems[0].content
                                            for (item in statusItems) {
                                                item.title
                                                item.content
                                            }
                                            runMain {
                                                progressDialog.tipTitle(title).tipMsg(msg)
                                                    .confirmText(R.string.base_resume_printing)
                                                    .showContent()
                                            }
                                        }
                                    } else {
                                        runMain {
                                            progressDialog.tipTitle(R.string.base_text_printing)
                                                .hideContent().refresh()
                                        }
                                    }
                                }
                            }
                            // 循环判断一下暂停
                            while ((deviceBinder.pausePrint.get() || deviceBinder.statusPausePrint.get()) && !deviceBinder.stopPrint.get()) {
                                delay(100)
                            }
                            // 循环判断一下停止
                            if (deviceBinder.stopPrint.get()) {
                                break@panels
                            }

                            val list = content.getRedrawBitmapOffset(
                                j,
                                ratio,
                                deviceBinder.calculateRightOffset(content, printerKeep, ratio),
                                0f,
                                pageIndex
                            )
                            // Each rendered page is copied as a mutable ARGB_8888 bitmap so it can
                            // be kept until the row is full. The copies are recycled after the row
                            // is sent.
                            printBitmaps.add(list[0].copy(Bitmap.Config.ARGB_8888, true))
                            // A three-bitmap redraw result carries two extra layers that are
                            // collected and merged per column in parallel with the main bitmap.
                            if (list.size == 3) {
                                printBitmapsLabelR.add(list[1].copy(Bitmap.Config.ARGB_8888, true))
                                printBitmapsLabelC.add(list[2].copy(Bitmap.Config.ARGB_8888, true))
                            }
                            // 凑满一行或到最后一张时合并打印
                            if (printBitmaps.size == cols || (j == printCopies.size - 1 && k == printCopies[j] - 1)) {
                                val colSpaceInt = colSpace.toInt()
                                val mergedBitmap = ImageUtils.drawMultiColumn(printBitmaps, colSpaceInt, cols, false)
                                val mergedBitmapR = (if (list.size == 3) {
                                    ImageUtils.drawMultiColumn(printBitmapsLabelR, colSpaceInt, cols, false)
                                } else {
                                    list[0]
                                })!!
                                val mergedBitmapC = (if (list.size == 3) {
                                    ImageUtils.drawMultiColumn(printBitmapsLabelC, colSpaceInt, cols, false)
                                } else {
                                    list[0]
                                })!!
                                // Only the merged bitmaps are sent: three layers when the redraw
                                // returned three, otherwise just the main row.
                                val mergedList = if (list.size == 3) {
                                    mutableListOf(mergedBitmap!!, mergedBitmapR, mergedBitmapC)
                                } else {
                                    mutableListOf(mergedBitmap!!)
                                }
                                result = deviceBinder.printSingleBitmap(
                                    content,
                                    mergedList,
                                    orientation,
                                    degree,
                                    keepPrintWhenOutOfPaper,
                                    rightOffset,
                                    printerKeep,
                                    isLabel
                                )
                                if (result != 0) {
                                    break@panels
                                }
                                // Progress grows by the number of labels in the sent row, not by
                                // one per send.
                                deviceBinder.havePrintCount += printBitmaps.size
                                printBitmaps.forEach { bitmap -> RecycleUtils.recycle(bitmap) }
                                printBitmaps.clear()
                                printBitmapsLabelR.forEach { bitmap -> RecycleUtils.recycle(bitmap) }
                                printBitmapsLabelR.clear()
                                printBitmapsLabelC.forEach { bitmap -> RecycleUtils.recycle(bitmap) }
                                printBitmapsLabelC.clear()
                                runMain {
                                    val haveStr = getString(
                                        R.string.base_print_count_tip2,
                                        "${deviceBinder.havePrintCount}",
                                        "${deviceBinder.totalPrintCount}"
                                    )
                                    val printStr = getString(
                                        R.string.base_print_count_tip,
                                        "${i + 1}",
                                        "${printCounts.size}"
                                    )
                                    deviceBinder.dialog?.updateProgress(
                                        GTipDialog.ProgressContent(
                                            printStr, haveStr,
                                            currentProgress = deviceBinder.havePrintCount,
                                            maxProgress = deviceBinder.totalPrintCount,
                                            currentValue = deviceBinder.havePrintCount.toFloat(),
                                            minValue = 0f,
                                            maxValue = deviceBinder.totalPrintCount.toFloat()
                                        )
                                    )?.hideContent()
                                }
                            }
                        }
                    }
                }
            } else {
                // When the panel shows per-copy content, a group with more than one copy is
                // rendered and sent once per copy. Otherwise one bitmap is sent with a copy count
                // for the printer to repeat.
                val hasShowPrintCopies = content.hasShowPrintCopies()
                var pageIndex = 0
                for (j in 0 until qty) {
                    for (k in printCopies.indices) {
                        if (deviceBinder.stopPrint.get()) {
                            break@panels
                        }
                        if (deviceBinder.statusPausePrint.get()) {
                            val progressDialog = GTipDialog.progressDialog
                            if (progressDialog != null && deviceBinder.printerStatus != null) {
                                val statusItems = deviceBinder.printerStatus!!.statusItems
                                if (statusItems.isNotEmpty()) {
                                    if (progressDialog.isShowing) {
                                        val title = statusItems[0].title
                                        val msg = statusItems[0].content
                                        for (item in statusItems) {
                                            item.title
                                            item.content
                                        }
                                        runMain {
                                            progressDialog.tipTitle(title).tipMsg(msg)
                                                .confirmText(R.string.base_resume_printing)
                                                .showContent()
                                        }
                                    }
                                } else {
                                    runMain {
                                        progressDialog.tipTitle(R.string.base_text_printing)
                                            .hideContent().refresh()
                                    }
                                }
                            }
                        }
                        // 循环判断一下暂停
                        while ((deviceBinder.pausePrint.get() || deviceBinder.statusPausePrint.get()) && !deviceBinder.stopPrint.get()) {
                            delay(100)
                        }
                        // 循环判断一下停止
                        if (deviceBinder.stopPrint.get()) {
                            break@panels
                        }
                        val copies = printCopies[k]
                        val isLastPanel = i == editorPanels.size - 1
                        // isLastPage marks the last copy group of the last repeat; combined with
                        // isLastPanel, it marks the final send of the whole session.
                        val isLastPage = j == qty - 1 && k == printCopies.size - 1
                        if (copies != 1 && hasShowPrintCopies) {
                            // 逐份打印
                            for (m in 0 until copies!!) {
                                pageIndex++
                                val offset = deviceBinder.calculateRightOffset(content, printerKeep, ratio)
                                val bitmaps = content.getRedrawBitmapOffset(k, ratio, offset, 0f, pageIndex)
                                // True only for the final copy of the final group on the final
                                // panel.
                                val isLast = isLastPanel && isLastPage && m == copies - 1
                                result = deviceBinder.printSingleBitmap(
                                    content,
                                    bitmaps!!,
                                    orientation,
                                    degree,
                                    keepPrintWhenOutOfPaper,
                                    rightOffset,
                                    printerKeep,
                                    isLabel,
                                    1,
                                    isLast
                                )
                                if (result != 0) {
                                    break@panels
                                }
                                deviceBinder.havePrintCount += 1
                            }
                        } else {
                            // 常规打印
                            pageIndex += copies!!
                            val offset = deviceBinder.calculateRightOffset(content, printerKeep, ratio)
                            val bitmaps = content.getRedrawBitmapOffset(k, ratio, offset, 0f, 1)
                            // The copies argument lets one send print the group's full count, so
                            // progress grows by copies after a success.
                            result = deviceBinder.printSingleBitmap(
                                content,
                                bitmaps!!,
                                orientation,
                                degree,
                                keepPrintWhenOutOfPaper,
                                rightOffset,
                                printerKeep,
                                isLabel,
                                copies,
                                isLastPanel && isLastPage
                            )
                            if (result != 0) {
                                break@panels
                            }
                            deviceBinder.havePrintCount += copies
                        }
                        runMain {
                            deviceBinder.dialog?.let { dialog ->
                                val printStr = getString(
                                    R.string.base_print_count_tip,
                                    "${i + 1}",
                                    "${printCounts.size}"
                                )
                                val haveStr = getString(
                                    R.string.base_print_count_tip2,
                                    "${deviceBinder.havePrintCount}",
                                    "${deviceBinder.totalPrintCount}"
                                )
                                dialog.updateProgress(
                                    GTipDialog.ProgressContent(
                                        printStr, haveStr,
                                        currentProgress = deviceBinder.havePrintCount,
                                        maxProgress = deviceBinder.totalPrintCount,
                                        currentValue = deviceBinder.havePrintCount.toFloat(),
                                        minValue = 0f,
                                        maxValue = deviceBinder.totalPrintCount.toFloat()
                                    )
                                )?.hideContent()
                            }
                        }
                        // Checked again after the progress update so a cancel made during a send
                        // stops the session before the next group.
                        if (deviceBinder.stopPrint.get()) {
                            break@panels
                        }
                    }
                }
            }

            // 结束(打印)
            content.toPrePage()
            // Restores the panel shown on screen; this step is skipped when break@panels exits
            // earlier.
            content.scene.isShowCanvas = true
            hiddenPanel = null

            // save history record
            if (result == 0) {
                // Only the labels printed for this panel are counted.
                deviceBinder.saveHistoryToCloud(content, deviceBinder.havePrintCount - panelStartCount, origin)
            }
        }
        // After a break, this restores the panel that was left on its print page with its canvas
        // hidden. After a normal finish it is already null.
        hiddenPanel?.let { it.toPrePage(); it.scene.isShowCanvas = true }
        DeviceService.startCheckStatus()
        statusStopped = false

        // Success is reported only when the last send returned 0 and the user neither stopped nor
        // left the session paused.
        if (result == 0 && !deviceBinder.stopPrint.get() && !deviceBinder.pausePrint.get()) {
            Intent("com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS").let { sendConnectionMsg(it) }
        }

        // 结束弹窗
        runMain {
            if (deviceBinder.dialog?.isShowing == true) {
                deviceBinder.dialog?.dismiss()
                Log.e("PrintTime", "当前时间4:${System.currentTimeMillis()}")
            }
        }
    } finally {
        // Covers exceptions and cancellation thrown between stopping and restarting status checks,
        // so polling is not left off.
        if (statusStopped) {
            DeviceService.startCheckStatus()
        }
        if (reprint) {
            deviceBinder.stopReprintV3Session()
        }
    }
}

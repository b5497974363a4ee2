/*
 * Sends a batch of label panels to a printer by uploading rendered bitmaps to the cloud. run first
 * fetches an upload token. It then renders each panel's pages and passes them to
 * binder.uploadCloud, either one label at a time or one multi-column row at a time. Progress and
 * control state live on the shared DeviceService.DeviceBinder: run adds to totalPrintCount and
 * havePrintCount, and the dialog built by showStartDialog sets stopPrint, pausePrint and
 * statusPausePrint, which the render loops poll before each label or row. Dialog work is posted to
 * the main thread with runMain, while rendering and uploading stay on the calling coroutine.
 */
package com.allavio.print.ui.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.drake.net.utils.runMain
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.common.DeviceHelper
import com.allavio.base.utils.RecycleUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.provider.data.bean.GetTokenResponse
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * printCounts and editorPanels are indexed in parallel in both directions, so they must be the
 * same size or run throws IndexOutOfBoundsException. degree, keepPrintWhenOutOfPaper and the
 * derived head distance go unchanged into every uploadCloud call. origin is used only when saving
 * history, and context only for the progress dialog.
 */
internal class PrintCloudTask(
    private val service: DeviceService,
    private val printCounts: List<Int>,
    private val binder: DeviceService.DeviceBinder,
    private val editorPanels: List<EditorPanel>,
    private val degree: Int,
    private val keepPrintWhenOutOfPaper: Boolean,
    private val origin: Int,
    private val context: Context
) {
    /**
     * Suspends on the token request and on each 100 ms pause poll, so it must run inside a
     * coroutine. All outcomes are reported as Intents through service.sendConnectionMsg rather
     * than returned.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        try {
            // The try/catch is an expression, and its String result, the raw response body, is
            // what the let block below receives. Any exception ends the job before counts are
            // touched or any panel is hidden.
            coroutineScope.Post<String>("/api/tem.app_shared/getToken") {
                json(BusinessRequestMap.create("bucket" to "temp-hprt"))
            }.await()
        } catch (e: Exception) {
            e.printStackTrace()
            service.sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_CLOUD_PRINT_FAIL"))
            return
        }.let {
            // The parsed token is passed with !! into every upload below.
            val getTokenResponse = GsonUtils.fromJson(
                it,
                GetTokenResponse::class.java
            )
            val deviceInfo = DeviceHelper.getDeviceKeep()
            // Adds to whatever totalPrintCount the binder already holds. For example, a print
            // count of 2 with printCopies [1, 3] adds 2 × 4 = 8.
            for (i in printCounts.indices) {
                binder.totalPrintCount += (printCounts[i] * editorPanels[i].printCopies.sum())
            }
            // A job of a single label gets no dialog, so the progress helpers and the final
            // dismissal all null-check or state-check binder.dialog.
            if (binder.totalPrintCount > 1) {
                runMain {
                    showStartDialog(binder, context, service, editorPanels)
                }
            }
            // uploadResult starts at -1 so that a panel that never uploads anything, such as one with a
            // print count of zero, still counts as a failure below and ends the job with
            // MSG_DATA_SEND_ERROR.
            var uploadResult = -1
            val panelCount = editorPanels.size
            // Holds the panel whose canvas is currently hidden, so that a break@panels out of any
            // depth can still restore it after the loop.
            var hiddenPanel: EditorPanel? = null
            panels@ for (panelIndex in 0 until panelCount) {
                val editorPanel = editorPanels[panelIndex]
                val printCount = printCounts[panelIndex]
                val copyCount = editorPanel.attribute.columnCount
                // Snapshot used to work out how many labels this panel alone produced for its
                // history record.
                val panelStartCount = binder.havePrintCount

                // Rewinds to the first page and hides the canvas before rendering; both are undone
                // by toPrePage and isShowCanvas = true once the panel ends.
                editorPanel.firstPage()
                editorPanel.scene.isShowCanvas = false
                hiddenPanel = editorPanel
                val printCopies = editorPanel.printCopies
                // The ratio converts the panel's pixel layout to printer dots. It is used for
                // every render call and also scales the column padding below.
                val ratioDeviceInPX = binder.calculatePrinterRatioDeviceInPX(
                    DeviceHelper.getDeviceKeep().printerDpi,
                    editorPanel.attribute.width,
                    editorPanel.widthInPx
                )
                // 打印头宽度加 10 毫米对应的点数，四舍五入
                val printerHeadWidthDistance = (deviceInfo.printerHeadWidth + deviceInfo.dpm * 10f + 0.5).toInt()
                // More than one column means labels are stitched side by side into one row image
                // per upload; otherwise each label is uploaded alone.
                if (copyCount > 1) {
                    // 多列：按列数拼成一张图后再上传
                    val columnPadding = editorPanel.attribute.columnPadding
                    val columnPaddingPx = UnitHelper.mm2pxFloat(columnPadding) * ratioDeviceInPX
                    val columnBitmaps = ArrayList<Bitmap>()
                    val secondBitmaps = ArrayList<Bitmap>()
                    val thirdBitmaps = ArrayList<Bitmap>()
                    // With one page, rows come from printCount alone. For example, printCount 7
                    // and copyCount 3 give rowCount 2 and remainder 1: two full rows, then one row
                    // holding a single label.
                    if (printCopies.size == 1) {
                        val remainder = printCount % copyCount
                        val rowCount = printCount / copyCount
                        for (row in 0 until rowCount) {
                            // Stop is checked both before and after the pause wait, so a stop
                            // pressed while paused leaves without rendering another row.
                            if (binder.stopPrint.get()) {
                                break@panels
                            }
                            showPausedStatus()
                            // 暂停时等待恢复或停止
                            while ((binder.pausePrint.get() || binder.statusPausePrint.get()) && !binder.stopPrint.get()) {
                                delay(100L)
                            }
                            if (binder.stopPrint.get()) {
                                break@panels
                            }
                            columnBitmaps.clear()
                            secondBitmaps.clear()
                            thirdBitmaps.clear()
                            for (column in 0 until copyCount) {
                                // The last argument is a 1-based serial. Row 1 with copyCount 3
                                // renders serials 4, 5 and 6, and the remainder row below
                                // continues at 7.
                                val redrawBitmaps = editorPanel.getRedrawBitmapOffset(
                                    0,
                                    ratioDeviceInPX,
                                    binder.calculateRightOffset(
                                        editorPanel,
                                        deviceInfo!!,
                                        ratioDeviceInPX
                                    ),
                                    0.0f,
                                    row * copyCount + column + 1
                                )
                                // Each render result is copied as a mutable ARGB_8888 bitmap
                                // before being collected for the row image.
                                columnBitmaps.add(redrawBitmaps[0].copy(Bitmap.Config.ARGB_8888, true))
                                if (redrawBitmaps.size == 3) {
                                    secondBitmaps.add(redrawBitmaps[1].copy(Bitmap.Config.ARGB_8888, true))
                                    thirdBitmaps.add(redrawBitmaps[2].copy(Bitmap.Config.ARGB_8888, true))
                                }
                            }
                            // The padding is truncated to whole pixels by toInt before the columns
                            // are joined.
                            val rowBitmap = ImageUtils.drawMultiColumn(columnBitmaps, columnPaddingPx.toInt(), copyCount, false)
                            uploadResult = binder.uploadCloud(
                                editorPanel,
                                mutableListOf(rowBitmap!!),
                                degree,
                                keepPrintWhenOutOfPaper,
                                printerHeadWidthDistance,
                                deviceInfo!!,
                                1,
                                getTokenResponse!!,
                                true
                            )
                            // Any nonzero upload result ends the whole job, not just this panel.
                            if (uploadResult != 0) {
                                break@panels
                            }
                            // Counts labels, not rows, so a full row of 3 advances havePrintCount
                            // by 3.
                            binder.havePrintCount += columnBitmaps.size
                        }
                        // The result of this remainder upload is not checked here; it is judged by
                        // the uploadResult test after the panel's loops.
                        if (remainder != 0) {
                            columnBitmaps.clear()
                            secondBitmaps.clear()
                            thirdBitmaps.clear()
                            for (column in 0 until remainder) {
                                val redrawBitmaps = editorPanel.getRedrawBitmapOffset(
                                    0,
                                    ratioDeviceInPX,
                                    binder.calculateRightOffset(
                                        editorPanel,
                                        deviceInfo!!,
                                        ratioDeviceInPX
                                    ),
                                    0.0f,
                                    rowCount * copyCount + column + 1
                                )
                                columnBitmaps.add(redrawBitmaps[0].copy(Bitmap.Config.ARGB_8888, true))
                                if (redrawBitmaps.size == 3) {
                                    secondBitmaps.add(redrawBitmaps[1].copy(Bitmap.Config.ARGB_8888, true))
                                    thirdBitmaps.add(redrawBitmaps[2].copy(Bitmap.Config.ARGB_8888, true))
                                }
                            }
                            // Still passes copyCount, not remainder, as the column count for the
                            // partial row.
                            val rowBitmap = ImageUtils.drawMultiColumn(columnBitmaps, columnPaddingPx.toInt(), copyCount, false)
                            uploadResult = binder.uploadCloud(
                                editorPanel,
                                mutableListOf(rowBitmap!!),
                                degree,
                                keepPrintWhenOutOfPaper,
                                printerHeadWidthDistance,
                                deviceInfo!!,
                                1,
                                getTokenResponse!!,
                                true
                            )
                            binder.havePrintCount += columnBitmaps.size
                        }
                    } else {
                        // labelSerial is a running serial across every copy of every page. Labels
                        // collect in columnBitmaps until a row is full or the last copy of the
                        // last page is reached, so the final partial row is still uploaded.
                        var labelSerial = 0
                        for (copy in 0 until printCount) {
                            for (pageIndex in printCopies.indices) {
                                val copies = printCopies[pageIndex]
                                for (copyIndex in 0 until copies) {
                                    // The serial advances before the stop check, so it numbers
                                    // every label slot visited across pages and repeats.
                                    ++labelSerial
                                    if (binder.stopPrint.get()) {
                                        break@panels
                                    }
                                    showPausedStatus()
                                    // 暂停时等待恢复或停止
                                    while ((binder.pausePrint.get() || binder.statusPausePrint.get()) && !binder.stopPrint.get()) {
                                        delay(100L)
                                    }
                                    if (binder.stopPrint.get()) {
                                        break@panels
                                    }
                                    val redrawBitmaps = editorPanel.getRedrawBitmapOffset(
                                        pageIndex,
                                        ratioDeviceInPX,
                                        binder.calculateRightOffset(
                                            editorPanel,
                                            deviceInfo!!,
                                            ratioDeviceInPX
                                        ),
                                        0.0f,
                                        labelSerial
                                    )
                                    columnBitmaps.add(redrawBitmaps[0].copy(Bitmap.Config.ARGB_8888, true))
                                    // 凑满一行或到最后一张时上传
                                    if (columnBitmaps.size == copyCount ||
                                        (pageIndex == printCopies.size - 1 && copyIndex == printCopies[pageIndex] - 1)
                                    ) {
                                        // The last-copy-of-last-page condition is met once per
                                        // outer repetition, not only at the very end. For example,
                                        // pages [2, 1], two columns and printCount 2 upload rows
                                        // of 2, 1, 2 and 1 labels.
                                        val rowBitmap = ImageUtils.drawMultiColumn(columnBitmaps, columnPaddingPx.toInt(), copyCount, false)
                                        uploadResult = binder.uploadCloud(
                                            editorPanel,
                                            mutableListOf(rowBitmap!!),
                                            degree,
                                            keepPrintWhenOutOfPaper,
                                            printerHeadWidthDistance,
                                            deviceInfo,
                                            1,
                                            getTokenResponse!!,
                                            true
                                        )
                                        if (uploadResult != 0) {
                                            break@panels
                                        }
                                        binder.havePrintCount += columnBitmaps.size
                                        // The copies are no longer needed once uploaded, so they
                                        // are recycled before the list is reused for the next row.
                                        for (bitmap in columnBitmaps) {
                                            RecycleUtils.recycle(bitmap)
                                        }
                                        columnBitmaps.clear()
                                        // Progress is refreshed once per uploaded row.
                                        runMain {
                                            updateProgressAfterPrint(
                                                service,
                                                binder,
                                                panelIndex,
                                                editorPanels
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Single-column path: one upload per label, with the serial running across
                    // every page and repeat.
                    var labelSerial = 0
                    for (copy in 0 until printCount) {
                        for (pageIndex in 0 until printCopies.size) {
                            // Stop and pause are checked once per page here, not once per label,
                            // so a page's copies finish before a pause takes effect.
                            if (binder.stopPrint.get()) {
                                break@panels
                            }
                            showPausedStatus()
                            // 暂停时等待恢复或停止
                            while ((binder.pausePrint.get() || binder.statusPausePrint.get()) && !binder.stopPrint.get()) {
                                delay(100L)
                            }
                            if (binder.stopPrint.get()) {
                                break@panels
                            }
                            val copies = printCopies[pageIndex]!!
                            for (copyIndex in 0 until copies) {
                                ++labelSerial
                                val redrawBitmap = editorPanel.getRedrawBitmapOffset(
                                    pageIndex,
                                    ratioDeviceInPX,
                                    binder.calculateRightOffset(
                                        editorPanel,
                                        deviceInfo!!,
                                        ratioDeviceInPX
                                    ),
                                    0.0f,
                                    labelSerial
                                )
                                // Unlike the multi-column calls, this call omits the trailing true
                                // argument.
                                uploadResult = binder.uploadCloud(
                                    editorPanel,
                                    mutableListOf(redrawBitmap[0]),
                                    degree,
                                    keepPrintWhenOutOfPaper,
                                    printerHeadWidthDistance,
                                    deviceInfo,
                                    1,
                                    getTokenResponse!!
                                )
                                if (uploadResult != 0) {
                                    break@panels
                                }
                                ++binder.havePrintCount
                            }
                            // The dialog is refreshed once per page, after all of that page's
                            // copies are uploaded.
                            runMain {
                                updateProgressAfterPage(
                                    binder,
                                    service,
                                    panelIndex,
                                    printCounts
                                )
                            }
                            // Re-checked so that a stop set during this page's uploads ends the
                            // job before the next page starts.
                            if (binder.stopPrint.get()) {
                                break@panels
                            }
                        }
                    }
                }
                // Reached only when this panel's loops finish without break@panels. A break leaves
                // every panel at once and skips the history save; the panel is restored and a failed
                // upload reported after the loop.
                editorPanel.toPrePage()
                editorPanel.scene.isShowCanvas = true
                hiddenPanel = null
                // Called after every panel that completes its loops.
                DeviceService.startCheckStatus()
                // uploadResult holds the result of the most recent upload, where 0 means it was
                // accepted. On any other value the job returns here, so neither the success
                // message nor the dialog dismissal below runs.
                if (uploadResult == 0) {
                    // Records only this panel's share of the job. For example, havePrintCount
                    // going from 5 to 12 saves 7.
                    binder.saveHistoryToCloud(editorPanel, binder.havePrintCount - panelStartCount, origin)
                } else {
                    service.sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_DATA_SEND_ERROR"))
                    return
                }
            }
            // Non-null only when a break skipped the per-panel restore above.
            hiddenPanel?.let { it.toPrePage(); it.scene.isShowCanvas = true }
            // Success is reported only when the job was neither stopped nor left paused; an upload
            // that failed without a stop is reported as a send error.
            if (uploadResult == 0 && (!binder.stopPrint.get() && !binder.pausePrint.get())) {
                service.sendConnectionMsg(Intent("com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS"))
            } else if (uploadResult != 0 && !binder.stopPrint.get()) {
                service.sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_DATA_SEND_ERROR"))
            }
            // Dismisses on the main thread, and only a dialog still showing, since cancel may
            // already have dismissed it.
            runMain {
                if (binder.dialog?.isShowing == true) {
                    binder.dialog?.dismiss()
                    Log.e("PrintTime", "当前时间4:" + System.currentTimeMillis())
                }
            }
        }
    }

    // 打印机状态导致暂停时，在进度框中显示状态
    private fun showPausedStatus() {
        // Runs only for a status pause, but the pause button sets statusPausePrint too, so a
        // manual pause also reaches this code.
        if (binder.statusPausePrint.get()) {
            val progressDialog = GTipDialog.progressDialog
            if (progressDialog != null && binder.printerStatus != null) {
                val statusItems = binder.printerStatus!!.statusItems
                if (statusItems.isNotEmpty()) {
                    // Shows the first status item's title and text and relabels the confirm button
                    // as resume, which makes the next click in confirmClick clear both pause
                    // flags.
                    if (progressDialog.isShowing) {
                        val title = statusItems[0].title
                        val content = statusItems[0].content
                        for (item in statusItems) {
                            item.title
                            item.content
                        }
                        runMain {
                            progressDialog.tipTitle(title).tipMsg(content)
                                .confirmText(R.string.base_resume_printing)
                                .showContent()
                        }
                    }
                } else {
                    // With no status items, the dialog returns to the printing title with its
                    // content hidden.
                    runMain {
                        progressDialog.tipTitle(R.string.base_text_printing)
                            .hideContent().refresh()
                    }
                }
            }
        }
    }

    /**
     * Creates a fresh dialog for each job and stores it on the binder, replacing any earlier one.
     * The tips start at panel 1 and label 1, and the bar runs from 0 to totalPrintCount.
     */
    private fun showStartDialog(binder: DeviceService.DeviceBinder, context: Context, service: DeviceService, list: List<EditorPanel>) {
        binder.dialog = GTipDialog(context)
        val panelTip = service.getString(R.string.base_print_count_tip, "1", list.size.toString())
        val countTip = service.getString(
            R.string.base_print_count_tip2,
            "1",
            binder.totalPrintCount.toString()
        )
        val dialog = binder.dialog
        if (dialog != null) {
            dialog.tipTitle(R.string.base_text_printing)
            dialog.showProgressRight()
            dialog.canceledOnTouchOutside(false)
            dialog.hideContent()
            dialog.showProgress()
            dialog.updateProgress(GTipDialog.ProgressContent(
                panelTip,
                countTip,
                currentProgress = 0,
                maxProgress = binder.totalPrintCount,
                currentValue = 0.0f,
                minValue = 0.0f,
                maxValue = binder.totalPrintCount.toFloat()
            ))
            dialog.cancelText(R.string.base_cancel_printing)
            // Setting stopPrint is enough to end run: every loop checks it before rendering, and
            // the pause wait exits on it. Returning true lets the click be treated as handled.
            dialog.cancelClick {
                binder.stopPrint.set(true)
                service.sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_DATA_STOP_PRINT"))
                binder.dialog?.dismiss()
                true
            }
            dialog.confirmText(R.string.base_pause_printing)
            // The button's current text is the only pause state read here. Resume text means
            // paused, so both flags are cleared; any other text sets both flags and swaps the
            // label to resume.
            dialog.confirmClick {
                val confirmView = dialog.getConfirmView()
                if (confirmView != null && confirmView is TextView) {
                    val confirmText = confirmView.text.toString()
                    if (context.getString(R.string.base_resume_printing) == confirmText) {
                        dialog.confirmText(R.string.base_pause_printing)
                        dialog.tipTitle(R.string.base_text_printing)
                        binder.pausePrint.set(false)
                        binder.statusPausePrint.set(false)
                    } else {
                        dialog.confirmText(R.string.base_resume_printing)
                        dialog.tipTitle(R.string.base_parse_printing)
                        binder.pausePrint.set(true)
                        binder.statusPausePrint.set(true)
                    }
                    Log.e("PrintTime", "单前时间1:" + System.currentTimeMillis())
                }
            }
        }
        binder.dialog?.show()
    }

    /**
     * Called after each uploaded row in the multi-page multi-column path. For panel index 0 of 3
     * with 4 of 10 labels done, the tips show 1/3 and 4/10 and the bar sits at 4 of 10.
     */
    private fun updateProgressAfterPrint(service: DeviceService, binder: DeviceService.DeviceBinder, index: Int, list: List<EditorPanel>) {
        val countTip = service.getString(R.string.base_print_count_tip2, binder.havePrintCount.toString(), binder.totalPrintCount.toString())
        val panelTip = service.getString(R.string.base_print_count_tip, (index + 1).toString(), list.size.toString())
        val dialog = binder.dialog
        if (dialog != null) {
            val updatedDialog = dialog.updateProgress(GTipDialog.ProgressContent(
                panelTip,
                countTip,
                currentProgress = binder.havePrintCount,
                maxProgress = binder.totalPrintCount,
                currentValue = binder.havePrintCount.toFloat(),
                minValue = 0.0f,
                maxValue = binder.totalPrintCount.toFloat()
            ))
            if (updatedDialog != null) {
                updatedDialog.hideContent()
            }
        }
    }

    /**
     * Same display as updateProgressAfterPrint, used after each page in the single-column path.
     * The panel total is taken from printCounts, which has one entry per panel.
     */
    private fun updateProgressAfterPage(binder: DeviceService.DeviceBinder, service: DeviceService, index: Int, list: List<Int>) {
        val dialog = binder.dialog
        if (dialog != null) {
            val panelTip = service.getString(R.string.base_print_count_tip, (index + 1).toString(), list.size.toString())
            val countTip = service.getString(R.string.base_print_count_tip2, binder.havePrintCount.toString(), binder.totalPrintCount.toString())
            val updatedDialog = dialog.updateProgress(GTipDialog.ProgressContent(
                panelTip,
                countTip,
                currentProgress = binder.havePrintCount,
                maxProgress = binder.totalPrintCount,
                currentValue = binder.havePrintCount.toFloat(),
                minValue = 0.0f,
                maxValue = binder.totalPrintCount.toFloat()
            ))
            if (updatedDialog != null) {
                updatedDialog.hideContent()
            }
        }
    }
}

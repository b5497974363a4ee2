/*
 * Takes rendered pages off the channel and prints each one through the device binder, storing
 * every status in the shared IntRef. A raised stop flag stores -1, and any nonzero print status
 * ends the loop. Both cases close the channel, so any further send from the producer throws.
 */
package com.allavio.print.ui.service

import com.lee.editorpanel.EditorPanel
import com.allavio.base.common.DeviceInfo
import com.allavio.base.utils.RecycleUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

class PrintConsumer(
    private val pageChannel: Channel<PrintPage>,
    private val binder: DeviceService.DeviceBinder,
    private val printResult: Ref.IntRef,
    private val editorPanel: EditorPanel,
    private val orientation: Int,
    private val degree: Int,
    private val keepPrintWhenOutOfPaper: Boolean,
    private val maxWidth: Int,
    private val deviceInfo: DeviceInfo,
    private val isLabel: Boolean
) {

    suspend fun consume() {
        for (page in pageChannel) {
            //是否停止打印
            if (binder.stopPrint.get()) {
                // The page has already been received but will not be printed, so its bitmaps are
                // released here.
                RecycleUtils.recycle(*page.bitmaps.toTypedArray())
                // -1 marks a stop request, kept apart from the status returned by
                // printSingleBitmap.
                printResult.element = -1
                pageChannel.close()
                return
            }
            printResult.element = binder.printSingleBitmap(
                editorPanel,
                page.bitmaps,
                orientation,
                degree,
                keepPrintWhenOutOfPaper,
                maxWidth,
                deviceInfo,
                isLabel,
                1,
                page.enableStatusCheckAfterPrint
            )
            // Only a zero status counts as success, and only then does the page's printCount add
            // to the running total.
            if (printResult.element == 0) {
                binder.havePrintCount += page.printCount
            } else {
                //关闭通道
                pageChannel.close()
                return
            }
        }
    }
}

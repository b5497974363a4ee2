/*
 * Renders items from the editor panel and merges each group of columnCount items side by side into
 * one page bitmap. It then sends the pages into the channel that PrintConsumer drains. Full pages
 * go first, then one partial page for any leftover items. When the panel returns three bitmaps for
 * an item, the second and third are merged the same way and travel with the main image. The
 * channel is closed on every exit path so the consumer's loop ends. A failed send, such as after
 * the consumer closes the channel, frees the unsent bitmaps.
 */
package com.allavio.print.ui.service

import android.graphics.Bitmap
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.utils.RecycleUtils
import kotlinx.coroutines.channels.Channel

class PrintProducer(
    private val fullPageCount: Int,
    private val totalPages: Int,
    private val remainColumnCount: Int,
    private val columnCount: Int,
    private val editorPanel: EditorPanel,
    private val printerRatioDeviceInPX: Float,
    private val rightOffset: Float,
    private val margin: Float,
    private val pageChannel: Channel<PrintPage>
) {

    suspend fun produce() {
        try {
            // Numbers pages from 1 as they are built, so each can be compared with totalPages to
            // flag the last page.
            var currPageNum = 0
            for (page in 0 until fullPageCount) {
                currPageNum++
                //判断是否是最后一页
                val isLastPage = currPageNum == totalPages && remainColumnCount == 0
                val currPageBitmap: MutableList<Bitmap> = mutableListOf()
                val leftBorderBitmap: MutableList<Bitmap> = mutableListOf()
                val rightBorderBitmap: MutableList<Bitmap> = mutableListOf()
                for (column in 0 until columnCount) {
                    // The item index is 1-based and runs across pages: with columnCount 3, page 0
                    // asks for items 1 to 3 and page 1 for items 4 to 6.
                    val sourceBitmaps = editorPanel.getRedrawBitmapOffset(
                        0,
                        printerRatioDeviceInPX,
                        rightOffset,
                        0f,
                        page * columnCount + column + 1
                    )
                    currPageBitmap.add(sourceBitmaps[0])
                    // Border bitmaps are gathered only when exactly three come back; any other
                    // size contributes just the first bitmap.
                    if (sourceBitmaps.size == 3) {
                        leftBorderBitmap.add(sourceBitmaps[1])
                        rightBorderBitmap.add(sourceBitmaps[2])
                    }
                }
                //多列打印会生成一张新的Bitmap，此时源Bitmap可以回收了
                val mergeBitmap =
                    ImageUtils.drawMultiColumn(currPageBitmap, margin.toInt(), columnCount, false)
                val mergeBorderBitmap =
                    if (leftBorderBitmap.isNotEmpty()) ImageUtils.drawMultiColumn(
                        leftBorderBitmap,
                        margin.toInt(),
                        columnCount,
                        false
                    )
                    else null
                val mergeRightBorderBitmap =
                    if (rightBorderBitmap.isNotEmpty()) ImageUtils.drawMultiColumn(
                        rightBorderBitmap,
                        margin.toInt(),
                        columnCount,
                        false
                    )
                    else null
                val bitmaps: MutableList<Bitmap> = mutableListOf()
                bitmaps.add(mergeBitmap)
                // Border images are attached only as a pair, so a page carries either one bitmap
                // or three.
                if (mergeBorderBitmap != null && mergeRightBorderBitmap != null) {
                    bitmaps.add(mergeBorderBitmap)
                    bitmaps.add(mergeRightBorderBitmap)
                }
                // Only the merged bitmaps go into the page list, so the per-item sources can be
                // released before sending.
                RecycleUtils.recycle(*currPageBitmap.toTypedArray())
                RecycleUtils.recycle(*leftBorderBitmap.toTypedArray())
                RecycleUtils.recycle(*rightBorderBitmap.toTypedArray())
                try {
                    // send suspends while the channel has no room, so rendering cannot run ahead
                    // of printing without limit.
                    pageChannel.send(PrintPage(bitmaps, columnCount, isLastPage))
                } catch (ignore: Exception) {
                    RecycleUtils.recycle(*bitmaps.toTypedArray())
                    //关闭通道
                    pageChannel.close()
                    return
                }
            }
            // Leftover items form one last page; e.g. with fullPageCount 2 and columnCount 3, the
            // first leftover item has index 7.
            if (remainColumnCount != 0) {
                currPageNum++
                val currPageBitmap: MutableList<Bitmap> = mutableListOf()
                val leftBorderBitmap: MutableList<Bitmap> = mutableListOf()
                val rightBorderBitmap: MutableList<Bitmap> = mutableListOf()
                for (column in 0 until remainColumnCount) {
                    val sourceBitmaps = editorPanel.getRedrawBitmapOffset(
                        0,
                        printerRatioDeviceInPX,
                        rightOffset,
                        0f,
                        fullPageCount * columnCount + column + 1
                    )
                    currPageBitmap.add(sourceBitmaps[0])
                    if (sourceBitmaps.size == 3) {
                        leftBorderBitmap.add(sourceBitmaps[1])
                        rightBorderBitmap.add(sourceBitmaps[2])
                    }
                }
                // The full columnCount is still passed to drawMultiColumn, even though fewer items
                // were rendered.
                val mergeBitmap =
                    ImageUtils.drawMultiColumn(currPageBitmap, margin.toInt(), columnCount, false)
                val mergeBorderBitmap =
                    if (leftBorderBitmap.isNotEmpty()) ImageUtils.drawMultiColumn(
                        leftBorderBitmap,
                        margin.toInt(),
                        columnCount,
                        false
                    )
                    else null
                val mergeRightBorderBitmap =
                    if (rightBorderBitmap.isNotEmpty()) ImageUtils.drawMultiColumn(
                        rightBorderBitmap,
                        margin.toInt(),
                        columnCount,
                        false
                    )
                    else null
                val bitmaps: MutableList<Bitmap> = mutableListOf()
                bitmaps.add(mergeBitmap)
                if (mergeBorderBitmap != null && mergeRightBorderBitmap != null) {
                    bitmaps.add(mergeBorderBitmap)
                    bitmaps.add(mergeRightBorderBitmap)
                }
                RecycleUtils.recycle(*currPageBitmap.toTypedArray())
                RecycleUtils.recycle(*leftBorderBitmap.toTypedArray())
                RecycleUtils.recycle(*rightBorderBitmap.toTypedArray())
                try {
                    // The partial page is flagged last when its number reaches totalPages.
                    pageChannel.send(PrintPage(bitmaps, remainColumnCount, currPageNum == totalPages))
                } catch (ignore: Exception) {
                    RecycleUtils.recycle(*bitmaps.toTypedArray())
                    //关闭通道
                    pageChannel.close()
                    return
                }
            }
            // Closing after the final send lets the consumer's for loop finish once it has drained
            // the queued pages.
            pageChannel.close()
        } catch (e: Throwable) {
            // Any other failure, including coroutine cancellation, still closes the channel so the
            // consumer stops waiting, and is then rethrown.
            pageChannel.close()
            throw e
        }
    }
}

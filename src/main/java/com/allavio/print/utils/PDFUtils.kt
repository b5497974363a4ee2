/*
 * Renders one PDF page through Pdfium into a bitmap and runs it through a fixed chain of edits for
 * preview. displayPdfBitmap opens the page and renders it at twice its page size, capped by
 * capSize. It then applies rotation and mirroring, an optional crop rectangle, an optional grid
 * split, white-border stripping, fitting to the target size with applyScaleType, and finally
 * thresholding or dithering by display mode. Each stage yields a bitmap that replaces the working
 * one, and recycleSafeIfNotSame frees the previous bitmap unless the stage returned the same
 * instance.
 */
package com.allavio.print.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF

import com.blankj.utilcode.util.LogUtils
import com.lee.editorpanel.LabelBackgroundScaleType
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.print.data.bean.PDFPage
import com.allavio.provider.common.App
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore

object PDFUtils {
    /**
     * 将pdf渲染为bitmap，并供预览显示
     */
    fun displayPdfBitmap(core: PdfiumCore, document: PdfDocument, pdfPage: PDFPage): Bitmap {
        val pageIndex = pdfPage.page
        // The page is opened before its size is read and before it is rendered; width and height
        // are in page units and are reused later to scale the crop rectangle.
        core.openPage(document, pageIndex)
        val width: Int = core.getPageWidth(document, pageIndex)
        val height: Int = core.getPageHeight(document, pageIndex)

        /// 渲染为bitmap
        val renderTime = System.currentTimeMillis()
        // Rendering at double size gives the later edits more pixels, and capSize keeps the longer
        // side within its limit.
        val (bitmapWidth, bitmapHeight) = capSize(width * 2, height * 2)
        var bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        core.renderPageBitmap(document, bitmap, pageIndex, 0, 0, bitmapWidth, bitmapHeight, true)
        LogUtils.d("PDFUtils->renderPageBitmap-${System.currentTimeMillis() - renderTime}")

        /// 修饰
        val cropTime = System.currentTimeMillis()
        // Rotation goes into the matrix first, then the mirror scale; with both mirror flags set,
        // the page is flipped on both axes, which equals a 180° turn.
        if (pdfPage.needChangeBitmap) {
            val matrix = Matrix()
            if (pdfPage.rotate != 0) {
                matrix.postRotate(pdfPage.rotate.toFloat())
            }
            if (pdfPage.horizontalMirror) {
                if (pdfPage.verticalMirror) {
                    matrix.postScale(-1f, -1f)
                } else {
                    matrix.postScale(-1f, 1f)
                }
            } else {
                if (pdfPage.verticalMirror) {
                    matrix.postScale(1f, -1f)
                }
            }
            // The matrix form of createBitmap returns the transformed image, with width and height
            // swapped after a 90° rotation.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        /// 裁切和分割
        if (!pdfPage.cropRange.isEmpty) {
            try {
                val range = pdfPage.cropRange
                // cropRange is in page units, so each edge is multiplied by the bitmap-to-page
                // ratio. For example, a 300-unit-wide page rendered 600 px wide gives widthFactor
                // 2, and left 50 becomes 100 px. Any failure, including a null crop result hitting
                // the assertion, is caught, and the uncropped bitmap is kept.
                val widthFactor = bitmap.width / width.toFloat()
                val heightFactor = bitmap.height / height.toFloat()
                val real = RectF(
                    range.left * widthFactor,
                    range.top * heightFactor,
                    range.right * widthFactor,
                    range.bottom * heightFactor
                )
                val cropBitmap = ImageUtils.cropBitmap(bitmap, real)!!
                recycleSafeIfNotSame(bitmap, cropBitmap)
                bitmap = cropBitmap
            } catch (e: Exception) {
                LogUtils.d("cropRange->${pdfPage.cropRange}")
                e.printStackTrace()
            }
        }
        // The grid counts and part index go to ImageUtils.cropBitmap, and its result becomes the
        // working bitmap.
        if (pdfPage.isNeedAvg) {
            val divideBitmap = ImageUtils.cropBitmap(
                bitmap,
                pdfPage.dividerHorizontalCount,
                pdfPage.dividerVerticalCount,
                pdfPage.part
            )!!
            recycleSafeIfNotSame(bitmap, divideBitmap)
            bitmap = divideBitmap
        }
        LogUtils.d("PDFUtils->cropAndDivide-${System.currentTimeMillis() - cropTime}")

        /// 裁剪处理：即strip边框 + 缩放处理
        val editorTime = System.currentTimeMillis()
        // Any non-negative whitePadding enables border stripping, and cropWhite receives 0 as its
        // second argument.
        if (pdfPage.whitePadding >= 0) {
            val cropWhiteBitmap = ImageUtils.cropWhite(bitmap, 0)!!
            recycleSafeIfNotSame(bitmap, cropWhiteBitmap)
            bitmap = cropWhiteBitmap
        }

        // Fitting to the label size comes after all cropping, so the target width and height
        // describe the final output.
        val scaleTypedBitmap =
            applyScaleType(bitmap, pdfPage.width, pdfPage.height, pdfPage.scaleType)
        recycleSafeIfNotSame(bitmap, scaleTypedBitmap)
        bitmap = scaleTypedBitmap
        LogUtils.d("PDFUtils->applyScaleType-${System.currentTimeMillis() - editorTime}")

        /// 处理image: 阈值、抖动
        val imageProcessingTime = System.currentTimeMillis()
        var processingBitmap: Bitmap?
        when (pdfPage.displayMode) {
            /// 黑白
            1 -> {
                // In mode 1, a threshold in 1..255 first goes through changeThreshold, and 0 or
                // out-of-range values skip it; OTSU binarization then runs in either case.
                processingBitmap = if (pdfPage.threshold > 0 && pdfPage.threshold <= 255) {
                    val changeThresholdBitmap = ImageUtils.changeThreshold(
                        App.CONTEXT,
                        bitmap,
                        pdfPage.threshold
                    )!!
                    recycleSafeIfNotSame(bitmap, changeThresholdBitmap)
                    changeThresholdBitmap
                } else {
                    bitmap
                }
                val binaryImgBitmap =
                    ImageUtils.convertBinaryImgByOTSU(processingBitmap)!!
                recycleSafeIfNotSame(processingBitmap, binaryImgBitmap)
                processingBitmap = binaryImgBitmap
            }
            /// FS抖动
            2 -> {
                // Mode 2 converts to grey with Floyd–Steinberg dithering; any other mode returns
                // the bitmap unchanged.
                processingBitmap = ImageUtils.convertToGreyImgByFloydSteinberg(
                    bitmap
                )!!
                recycleSafeIfNotSame(bitmap, processingBitmap)
            }
            else -> {
                processingBitmap = bitmap
            }
        }

        LogUtils.d("PDFUtils->postProcessing-${System.currentTimeMillis() - imageProcessingTime}")
        // Every branch assigns processingBitmap, so the assertion only answers the declared
        // nullable type.
        return processingBitmap!!
    }

    private fun capSize(
        width: Int,
        height: Int,
    ): Pair<Int, Int> {
        val max = 4096 /// 最大为4096
        // When either side exceeds the limit, the longer side is set to it, and the other side
        // keeps the aspect ratio, truncated. For example, 6000×4000 gives ratio 1.5 and becomes
        // 4096×2730. Sizes within the limit pass through unchanged.
        return if (width > max || height > max) {
            val ratio = width.toDouble() / height
            if (ratio >= 1.0) {
                val newWidth = max
                val newHeight: Int = (max / ratio).toInt()
                newWidth to newHeight
            } else {
                val newWidth: Int = (max * ratio).toInt()
                val newHeight = max
                newWidth to newHeight
            }
        } else width to height
    }

    private fun applyScaleType(
        content: Bitmap,
        targetWidth: Int,
        targetHeight: Int,
        scaleType: LabelBackgroundScaleType,
    ): Bitmap {
        // A non-positive target size yields a 1×1 placeholder instead of passing that size to
        // createScaledBitmap, which rejects it.
        if (targetWidth <= 0 || targetHeight <= 0) {
            /// 宽、高不大于0时的异常处理
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        // The two aspect ratios decide which side limits the scale; the input bitmap is left for
        // the caller to recycle.
        val imageRatio = content.width.toDouble() / content.height
        val targetRatio = targetWidth.toDouble() / targetHeight
        return when (scaleType) {
            // Stretches to the exact target size and ignores the aspect ratio.
            LabelBackgroundScaleType.SCALE_TYPE_FILLING -> {
                /// 整体填充且不进行裁剪
                Bitmap.createScaledBitmap(content, targetWidth, targetHeight, true)
            }

            LabelBackgroundScaleType.SCALE_TYPE_CENTER_CROP -> {
                // Scales so both sides cover the target, then cuts out the middle. For example,
                // 800×400 content into 200×200 scales to 400×200 and crops from left 100, top 0.
                // The coerce calls keep the rectangle inside the scaled bitmap when truncation
                // leaves it a pixel short.
                val (scaledWidth, scaledHeight) = if (imageRatio > targetRatio) {
                    (targetHeight * imageRatio).toInt() to targetHeight
                } else {
                    targetWidth to (targetWidth / imageRatio).toInt()
                }
                val scaledBitmap =
                    Bitmap.createScaledBitmap(content, scaledWidth, scaledHeight, true)
                /// 居中裁剪，并限制在缩放后bitmap的范围内
                val left = (scaledWidth - targetWidth) / 2
                val top = (scaledHeight - targetHeight) / 2
                val cropBitmap = Bitmap.createBitmap(
                    scaledBitmap,
                    left.coerceAtLeast(0),
                    top.coerceAtLeast(0),
                    targetWidth.coerceAtMost(scaledWidth),
                    targetHeight.coerceAtMost(scaledHeight),
                )
                recycleSafeIfNotSame(scaledBitmap, cropBitmap)
                cropBitmap
            }

            LabelBackgroundScaleType.SCALE_TYPE_CENTER_INSIDE -> {
                // Scales so the whole image fits, then centres it on a white canvas of the target
                // size. For example, 800×400 content into 200×200 scales to 200×100 and is drawn
                // at top 50.
                val (scaledWidth, scaledHeight) = if (imageRatio > targetRatio) {
                    targetWidth to (targetWidth / imageRatio).toInt()
                } else {
                    (targetHeight * imageRatio).toInt() to targetHeight
                }
                val scaledBitmap =
                    Bitmap.createScaledBitmap(content, scaledWidth, scaledHeight, true)

                /// 内补边白色
                val paddingBitmap =
                    Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                val left = (targetWidth - scaledWidth) / 2f
                val top = (targetHeight - scaledHeight) / 2f
                val canvas = Canvas(paddingBitmap)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(scaledBitmap, left, top, null)
                recycleSafeIfNotSame(scaledBitmap, paddingBitmap)
                paddingBitmap
            }
        }
    }

    private fun recycleSafeIfNotSame(oldBmp: Bitmap?, newBmp: Bitmap?) {
        try {
            // The identity check avoids recycling a bitmap that a stage returned unchanged; null
            // and already-recycled inputs are skipped, and any throwable is swallowed.
            if (oldBmp != null && oldBmp !== newBmp && !oldBmp.isRecycled) {
                oldBmp.recycle()
            }
        } catch (e: Throwable) {
        }
    }
}

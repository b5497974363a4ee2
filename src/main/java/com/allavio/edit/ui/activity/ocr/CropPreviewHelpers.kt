/*
 * Extension helpers that run on TakePicActivity once image work ends: each failure hides the
 * loading overlay and shows a short toast, while a compressed file has its size read and its path
 * passed to the view model's position check.
 */
package com.allavio.edit.ui.activity.ocr

import android.graphics.BitmapFactory
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.allavio.provider.utils.ActivityUtils
import java.io.File

internal fun TakePicActivity.showSaveFailedToast() {
    with(ActivityUtils) { this@showSaveFailedToast.hideHmLoading() }
    Toaster.showShort("图片保存失败")
}

internal fun TakePicActivity.showImageProcessFailed(e: Exception) {
    with(ActivityUtils) { this@showImageProcessFailed.hideHmLoading() }
    Toaster.showShort("图片处理失败: ${e.message}")
}

internal fun TakePicActivity.showCompressFailed(e: Throwable?) {
    with(ActivityUtils) { this@showCompressFailed.hideHmLoading() }
    Toaster.showShort("图片压缩失败: ${e?.message}")
}

internal fun TakePicActivity.showCompressedFile(file: File?) {
    if (file != null) {
        val options = BitmapFactory.Options().apply {
            // Reads only the header, so outWidth and outHeight are filled without allocating
            // pixels and decodeFile returns no bitmap.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)

        compressedWidth = options.outWidth
        compressedHeight = options.outHeight

        LogUtils.d("压缩后图片尺寸: ${compressedWidth}x${compressedHeight}, 大小: ${file.length() / 1024}KB")

        // The ratios are only logged; for example, a 4000x3000 original compressed to 1000x750
        // gives 4.0 for both.
        val widthRatio = originalWidth.toFloat() / compressedWidth
        val heightRatio = originalHeight.toFloat() / compressedHeight
        LogUtils.d("压缩比例: 宽=$widthRatio, 高=$heightRatio")

        // The loading overlay is not hidden on this path.
        connectViewModel.checkAiImagePosition(mutableListOf(file.absolutePath))
    } else {
        with(ActivityUtils) { this@showCompressedFile.hideHmLoading() }
        Toaster.showShort("图片压缩失败")
    }
}

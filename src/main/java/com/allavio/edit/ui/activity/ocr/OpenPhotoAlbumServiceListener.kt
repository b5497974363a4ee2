/*
 * Parses an OCR service JSON reply for TakePicActivity, joins the recognized words with commas and
 * sends them to the uni-app side under uni-identify, then closes the loading dialog and finishes
 * the activity whatever the outcome.
 */
package com.allavio.edit.ui.activity.ocr

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.allavio.edit.data.bean.OcrResult
import com.allavio.edit.utils.ServiceListener
import com.allavio.provider.common.App

class OpenPhotoAlbumServiceListener(private val activity: TakePicActivity) : ServiceListener {
    override fun onResult(result: String) {
        LogUtils.d(result)
        // Malformed JSON is logged and treated as no result, so the activity still closes.
        val ocrResult: OcrResult? = try {
            GsonUtils.fromJson(result, OcrResult::class.java)
        } catch (e: Exception) {
            LogUtils.e(e)
            null
        }

        val text = StringBuilder()
        // For example, words a and b build "a,b," and "a,b" is sent; a count of zero sends
        // nothing.
        if (ocrResult != null && ocrResult.words_result_num > 0) {
            ocrResult.words_result.forEach {
                text.append(it.words).append(",")

            }
            if (text.isNotEmpty()) {
                // Send the recognized words without the trailing separator
                App.sendMsgToUniApp(
                    "uni-identify", content = text.substring(0, text.length - 1)
                )
            }
        }
        activity.hideLoadingDialog()
        activity.finish()
    }
}

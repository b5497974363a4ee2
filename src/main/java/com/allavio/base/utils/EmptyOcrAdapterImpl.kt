/*
 * Fails every OCR request at once through the listener's onError, saying the current channel has
 * no OCR; onResult is never called.
 */
package com.allavio.base.utils

import android.content.Context

class EmptyOcrAdapterImpl : OcrAdapter {
    override fun getAccessToken(context: Context?, listener: OcrAccessTokenListener) {
        listener.onError("当前渠道不支持OCR功能")
    }

    override fun recognizeGeneral(context: Context?, filePath: String, listener: OcrServiceListener) {
        listener.onError("当前渠道不支持OCR功能")
    }
}

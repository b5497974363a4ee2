/*
 * Sends the image at filePath to whatever OCR adapter OcrAdapterFactory provides and hands the
 * text back through a ServiceListener. Every public variant passes its arguments unchanged to
 * recGeneral, so they all take the same path and the adapter is never told which kind of
 * recognition was asked for. Recognized text and error text both arrive through the single
 * onResult callback.
 */
package com.allavio.edit.utils

import android.content.Context
import com.allavio.base.utils.OcrAdapterFactory
import com.allavio.base.utils.OcrServiceListener

/**
 * 影像识别类
 */
object RecognizeService {
    fun recGeneral(
        ctx: Context?,
        filePath: String,
        listener: ServiceListener,
    ) {
        val ocrAdapter = OcrAdapterFactory.getAdapter()
        // With no adapter, the listener is still called once, synchronously before returning, with
        // a fixed message instead of recognized text.
        if (ocrAdapter == null) {
            listener.onResult("OCR功能不可用")
            return
        }
        ocrAdapter.recognizeGeneral(ctx,filePath, object : OcrServiceListener {
            override fun onResult(result: String) {
                listener.onResult(result)
            }

            override fun onError(error: String) {
                // Errors go through onResult as well, so callers receive them as ordinary result
                // strings.
                listener.onResult(error)
            }
        })
    }

    fun recAccurate(
        ctx: Context?,
        filePath: String,
        listener: ServiceListener,
    ) {
        recGeneral(ctx, filePath, listener)
    }

    /**
     * 精确的基本版
     */
    fun recAccurateBasic(
        ctx: Context?,
        filePath: String,
        listener: ServiceListener,
    ) {
        recGeneral(ctx, filePath, listener)
    }


    /**
     * 通用识别基本版
     */
    fun recGeneralBasic(
        ctx: Context?,
        filePath: String,
        listener: ServiceListener,
    ) {
        recGeneral(ctx, filePath, listener)
    }

    /**
     * 增强版
     */
    fun recGeneralEnhanced(
        ctx: Context?,
        filePath: String,
        listener: ServiceListener,
    ) {
        recGeneral(ctx, filePath, listener)
    }

    /**
     * 网络图片文字识别
     */
    fun recWebimage(
        ctx: Context?,
        filePath: String,
        listener: ServiceListener,
    ) {
        recGeneral(ctx, filePath, listener)
    }

    /**
     * 银行卡识别
     */
    fun recBankCard(
        ctx: Context?,
        filePath: String,
        listener: ServiceListener,
    ) {
        recGeneral(ctx, filePath, listener)
    }
}

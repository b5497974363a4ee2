/*
 * Logs the throwable's message under tag getCount when it has one; nothing is emitted to the
 * collector.
 */
package com.allavio.edit.ui.activity.ocr

import android.util.Log
import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.edit.data.bean.OcrCountLimit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResponse<OcrCountLimit>>.getCountFailed(e: Throwable) {
    e.message?.run {
        Log.e("getCount", this)
    }
}

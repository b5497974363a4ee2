/*
 * Logs the throwable's message under tag addCount, skipping null messages and emitting nothing.
 */
package com.allavio.edit.ui.activity.ocr

import android.util.Log
import com.evbelor.lib.mvvm.data.response.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResponse<String>>.addCountFailed(e: Throwable) {
    e.message?.run {
        Log.e("addCount", this)
    }
}

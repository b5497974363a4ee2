/*
 * Asks an AI endpoint to find a label in an image and posts the result to aiUiState.
 * labelAreaPositioning sends the image URL and waits up to 15 seconds. On the main dispatcher it
 * hands the reply to handleAiResponse, which wraps it in a completed Deferred so
 * applyLabelAreaPositioning can parse it into an ordered RectF. A timeout or any other exception
 * posts an error message instead.
 */
package com.allavio.print.ui.vm

import android.graphics.RectF

import com.allavio.print.ui.state.AiUiState

import kotlinx.coroutines.Deferred

import org.json.JSONObject
import android.util.Log
import com.drake.net.Post
import com.allavio.provider.model.remote.BusinessRequestMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal suspend fun ConnectViewModel.applyLabelAreaPositioning(request: Deferred<String>) {
    val result = request.await()
    val rectF = RectF()
    val data = JSONObject(result).optJSONArray("data")
    // data[0] 依次为 x、y、宽、高
    val point = data?.optJSONArray(0)
    // Without data or its first entry, the RectF stays all zeros and is still posted.
    if (point != null) {
        rectF.left = point.optDouble(0).toFloat()
        rectF.top = point.optDouble(1).toFloat()
        rectF.right = rectF.left + point.optDouble(2).toFloat()
        rectF.bottom = rectF.top + point.optDouble(3).toFloat()
    }
    // A negative size is put back in order. For example, x=10 and width=-4 give left 10 and right
    // 6, which are swapped to 6..10.
    if (rectF.right < rectF.left) {
        val temp = rectF.left
        rectF.left = rectF.right
        rectF.right = temp
    }
    if (rectF.bottom < rectF.top) {
        val temp = rectF.top
        rectF.top = rectF.bottom
        rectF.bottom = temp
    }
    aiUiState.postValue(AiUiState(labelPositionRect = rectF))
}

internal suspend fun CoroutineScope.labelAreaPositioning(
    url: String,
    model: ConnectViewModel
) {
    val map = BusinessRequestMap.create("images" to url)
    // The request starts right away; only the wait for its result is bounded by the timeout
    val deferred = Post<String>("/api/tem.ai_control_class/LabelAreaPositioning") {
        json(map)
    }

    try {
        // The 15000 ms bound also covers handling the reply on Main.
        withTimeout(15000) {
            val response: String = deferred.await()

            withContext(Dispatchers.Main) {
                model.handleAiResponse(true, response)
            }
        }
    } catch (e: TimeoutCancellationException) {
        Log.e("ConnectViewModel", "AI识别超时")
        model.aiUiState.postValue(AiUiState(errorMessage = "识别超时，请重试"))
    } catch (e: Exception) {
        Log.e("ConnectViewModel", "AI识别失败: ${e.message}")
        model.aiUiState.postValue(AiUiState(errorMessage = e.message ?: "识别失败"))
    }
}

// The AI reply holds the label's rectangle, applied as applyLabelAreaPositioning does.
private suspend fun ConnectViewModel.handleAiResponse(success: Boolean, response: String) {
    // A false flag leaves aiUiState untouched.
    if (success) applyLabelAreaPositioning(CompletableDeferred(response))
}

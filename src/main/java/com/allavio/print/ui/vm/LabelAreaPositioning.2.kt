package com.allavio.print.ui.vm

import android.util.Log
import com.drake.net.Post
import com.allavio.print.ui.state.AiUiState
import com.allavio.provider.model.remote.BusinessRequestMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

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
        // The 15000 ms (15 s) limit covers both the await and the Main-thread hand-off.
        withTimeout(15000) {
            val response: String = deferred.await()

            withContext(Dispatchers.Main) {
                model.handleAiResponse(true, response)
            }
        }
    } catch (e: TimeoutCancellationException) {
        // TimeoutCancellationException is itself an Exception, so this catch must stay before the
        // general one.
        Log.e("ConnectViewModel", "AI识别超时")
        model.aiUiState.postValue(AiUiState(errorMessage = "识别超时，请重试"))
    } catch (e: Exception) {
        Log.e("ConnectViewModel", "AI识别失败: ${e.message}")
        model.aiUiState.postValue(AiUiState(errorMessage = e.message ?: "识别失败"))
    }
}

package com.allavio.print.ui.vm

import android.graphics.RectF

import com.allavio.print.ui.state.AiUiState

import kotlinx.coroutines.Deferred

import org.json.JSONObject

internal suspend fun ConnectViewModel.applyLabelAreaPositioning(request: Deferred<String>) {
    val result = request.await()
    val rectF = RectF()
    val data = JSONObject(result).optJSONArray("data")
    // data[0] 依次为 x、y、宽、高
    val point = data?.optJSONArray(0)
    // Without data[0], the rectangle stays at zero size at the origin.
    if (point != null) {
        rectF.left = point.optDouble(0).toFloat()
        rectF.top = point.optDouble(1).toFloat()
        // Width becomes an offset: x 10 with width -4 gives right 6, which is swapped below.
        rectF.right = rectF.left + point.optDouble(2).toFloat()
        rectF.bottom = rectF.top + point.optDouble(3).toFloat()
    }
    // These swaps keep left <= right and top <= bottom.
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

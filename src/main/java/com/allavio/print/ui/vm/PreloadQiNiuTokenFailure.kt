/*
 * Logs a failed token preload with the exception's message under the ConnectViewModel tag.
 */
package com.allavio.print.ui.vm

import android.util.Log

internal fun logPreloadQiNiuTokenFailure(e: Throwable) {
    Log.e("ConnectViewModel", "预加载Token失败: ${e.message}")
}

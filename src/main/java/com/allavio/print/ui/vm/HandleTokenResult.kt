package com.allavio.print.ui.vm

/**
 * Extension function to report a failed token fetch.
 *
 * @param message The error message, or null to use the default one
 * @param onError Callback invoked with error message
 */
internal fun ConnectViewModel.handleTokenResult(
    message: String?,
    onError: (String) -> Unit
) {
    // A null message falls back to the fixed default text.
    onError(message ?: "获取Token失败")
}

package com.allavio.print.ui.vm

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App

/**
 * Extension function to handle network errors in token fetching.
 *
 * @param throwable The exception that occurred
 * @param onError Callback invoked with error message
 */
internal fun ConnectViewModel.handleTokenFetchError(
    throwable: Throwable,
    onError: (String) -> Unit
) {
    // The throwable is reduced to display text using the app-wide context; onError never sees the
    // throwable itself.
    val errorMessage = throwable.dispatchNetExceptionMsg(App.CONTEXT)
    onError(errorMessage)
}

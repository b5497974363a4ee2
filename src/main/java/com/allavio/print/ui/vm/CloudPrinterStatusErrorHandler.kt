/*
 * Turns a thrown exception into a network error message, using the app context, and posts it as an
 * error state.
 */
package com.allavio.print.ui.vm

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App

internal fun ConnectViewModel.handleCloudPrinterStatusException(e: Throwable) {
    uiState.postValue(ConnectUiState.error(e.dispatchNetExceptionMsg(App.CONTEXT)))
}

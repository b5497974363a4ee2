/*
 * Turns a failed cloud-printer call into an error UI state by mapping the throwable to a readable
 * message and posting it to uiState.
 */
package com.allavio.print.ui.vm

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App

/**
 * Show error state for cloud printer operation.
 */
internal fun ConnectViewModel.showCloudPrinterError(throwable: Throwable) {
    val errorMessage = throwable.dispatchNetExceptionMsg(App.CONTEXT)
    uiState.postValue(ConnectUiState.error(errorMessage))
}

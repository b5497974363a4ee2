/*
 * Sets the shared connect uiState to loading when an unbind request starts.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState

internal fun ConnectViewModel.onUnbindCloudPrinterStart() {
    uiState.postValue(ConnectUiState.loading())
}

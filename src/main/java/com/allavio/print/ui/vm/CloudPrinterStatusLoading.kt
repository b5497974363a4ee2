/*
 * Posts a loading state to uiState for the connect screen.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState

internal fun ConnectViewModel.showCloudPrinterStatusLoading() {
    uiState.postValue(ConnectUiState.loading())
}

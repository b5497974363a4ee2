package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState

/**
 * Show loading state for cloud printer operation.
 */
internal fun ConnectViewModel.showCloudPrinterLoading() {
    // postValue, so this may be called from a background thread.
    uiState.postValue(ConnectUiState.loading())
}

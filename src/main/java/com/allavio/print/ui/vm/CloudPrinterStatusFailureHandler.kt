/*
 * Posts the given failure message, possibly null, as an error state.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState

internal fun ConnectViewModel.handleCloudPrinterStatusFailure(message: String?) {
    uiState.postValue(ConnectUiState.error(message))
}

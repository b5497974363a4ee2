/*
 * Posts the given text straight to uiState as an error state.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState

internal fun ConnectViewModel.postUploadMessage(it: String) {
    uiState.postValue(ConnectUiState.error(it))
}

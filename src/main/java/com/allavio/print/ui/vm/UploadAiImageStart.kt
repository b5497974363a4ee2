/*
 * Sets the shared connect uiState to loading when an AI image upload starts.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState

internal fun ConnectViewModel.onUploadAiImageStart() {
    uiState.postValue(ConnectUiState.loading())
}

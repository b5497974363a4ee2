/*
 * Shows the business error message from a token response as error state.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState

internal suspend fun ConnectViewModel.uploadAiMessage(s: String) {
    uiState.postValue(ConnectUiState.error(s))
}

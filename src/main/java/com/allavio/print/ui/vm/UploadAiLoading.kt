/*
 * Posts the loading state as soon as the AI upload flow in uploadAiFiles starts.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ConnectViewModel.uploadAiLoading(collector: FlowCollector<List<String>>) {
    uiState.postValue(ConnectUiState.loading())
}

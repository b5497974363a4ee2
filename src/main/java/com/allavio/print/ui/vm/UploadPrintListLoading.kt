/*
 * Posts the loading state when a print flow that emits string lists starts collecting.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ConnectViewModel.uploadPrintListLoading(collector: FlowCollector<List<String>>) {
    uiState.postValue(ConnectUiState.loading())
}

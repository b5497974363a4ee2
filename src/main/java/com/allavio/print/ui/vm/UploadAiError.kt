/*
 * Turns an exception caught while the AI upload flow runs in uploadAiFiles into an error UI state
 * carrying a readable network message.
 */
package com.allavio.print.ui.vm

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ConnectViewModel.uploadAiError(collector: FlowCollector<List<String>>, e: Throwable) {
    uiState.postValue(ConnectUiState.error(e.dispatchNetExceptionMsg(App.CONTEXT)))
}

/*
 * Turns a failed template-recognition request into a non-loading AiUiState whose message is
 * derived from the throwable.
 */
package com.allavio.print.ui.vm

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.print.ui.state.AiUiState
import com.allavio.provider.common.App

internal fun ConnectViewModel.onTempDistinguishDataError(e: Throwable) {
    aiUiState.postValue(AiUiState(false, null, e.dispatchNetExceptionMsg(App.CONTEXT)))
}

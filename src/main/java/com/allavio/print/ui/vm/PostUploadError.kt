/*
 * Turns an upload failure into an error state whose text comes from dispatchNetExceptionMsg with
 * the app context.
 */
package com.allavio.print.ui.vm

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App

internal fun ConnectViewModel.postUploadError(e: Throwable) {
    uiState.postValue(
        ConnectUiState.error(
            e.dispatchNetExceptionMsg(App.CONTEXT)
        )
    )
}

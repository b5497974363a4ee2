/*
 * Reports a failed AI image upload as a ConnectUiState error holding the throwable's derived
 * message.
 */
package com.allavio.print.ui.vm

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App

internal fun ConnectViewModel.onUploadAiImageError(e: Throwable) {
    uiState.postValue(ConnectUiState.error(e.dispatchNetExceptionMsg(App.CONTEXT)))
}

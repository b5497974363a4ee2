/*
 * Supplies a handler that turns each business response into a connection UI state carrying the
 * server message.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.model.remote.response.BusinessResponse

val ConnectViewModel.bindCloudPrinterResult: suspend (BusinessResponse<String>) -> Unit
    get() = {
        if (it.code == 200) {
            uiState.postValue(ConnectUiState.success(it.message))
        } else {
            uiState.postValue(ConnectUiState.error(it.message))
        }
    }

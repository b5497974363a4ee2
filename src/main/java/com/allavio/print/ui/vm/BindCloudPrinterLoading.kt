/*
 * Supplies a collector-scoped action that posts a loading connection state; it ignores the
 * collector and emits nothing.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

val ConnectViewModel.bindCloudPrinterLoading: suspend FlowCollector<BusinessResponse<String>>.() -> Unit
    get() = {
        uiState.postValue(ConnectUiState.loading())
    }

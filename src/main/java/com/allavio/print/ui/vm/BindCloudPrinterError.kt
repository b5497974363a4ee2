/*
 * Supplies an error handler for a flow of string business responses that turns the thrown
 * exception into a readable message and posts an error connection state.
 */
package com.allavio.print.ui.vm

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

val ConnectViewModel.bindCloudPrinterError: suspend FlowCollector<BusinessResponse<String>>.(e: Throwable) -> Unit
    get() = {
        uiState.postValue(ConnectUiState.error(it.dispatchNetExceptionMsg(App.CONTEXT)))
    }

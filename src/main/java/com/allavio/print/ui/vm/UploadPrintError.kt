/*
 * Reports a failure in the flow of print upload token responses as an error state.
 */
package com.allavio.print.ui.vm

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.model.remote.response.BusinessResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ConnectViewModel.uploadPrintError(collector: FlowCollector<BusinessResponse<QiNiuToken>>, e: Throwable) {
    // The message text is derived from the exception against the app context.
    uiState.postValue(ConnectUiState.error(e.dispatchNetExceptionMsg(App.CONTEXT)))
}

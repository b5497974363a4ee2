/*
 * Posts the loading state as the flow of print token responses starts; uploadPrintError handles
 * the same flow type.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.model.remote.response.BusinessResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ConnectViewModel.uploadPrintLoading(collector: FlowCollector<BusinessResponse<QiNiuToken>>) {
    uiState.postValue(ConnectUiState.loading())
}

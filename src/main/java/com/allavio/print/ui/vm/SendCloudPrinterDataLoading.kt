/*
 * Posts a loading state to the view model's uiState, taking the flow collector so it fits the
 * collector-based callback shape.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发送云端打印机数据加载中协程类
 */
private class SendCloudPrinterDataLoading(private val viewModel: ConnectViewModel) {
  suspend operator fun invoke(
    collector: FlowCollector<BusinessResponse<String>>,
  ) {
    // postValue is used, so this can be called from a background coroutine.
    this@SendCloudPrinterDataLoading.viewModel.uiState.postValue(
      ConnectUiState.loading()
    )
  }
}

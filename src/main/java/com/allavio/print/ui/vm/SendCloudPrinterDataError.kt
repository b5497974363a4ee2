/*
 * Handles a thrown error in the send-cloud-printer-data flow by turning it into a readable network
 * message with the app context and posting it as an error state.
 */
package com.allavio.print.ui.vm

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发送云端打印机数据异常协程类
 */
private class SendCloudPrinterDataError(private val viewModel: ConnectViewModel) {
  suspend operator fun invoke(
    collector: FlowCollector<BusinessResponse<String>>,
    e: Throwable,
  ) {
    // The message text comes from dispatchNetExceptionMsg, not from e.message.
    this@SendCloudPrinterDataError.viewModel.uiState.postValue(
      ConnectUiState.error(e.dispatchNetExceptionMsg(App.CONTEXT))
    )
  }
}

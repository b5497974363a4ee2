/*
 * Posts the server-provided error message as an error state; the response handler calls it from
 * its doError branch.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState
import kotlinx.coroutines.CoroutineScope

/**
 * 发送云端打印机数据失败协程类
 */
internal class SendCloudPrinterDataFailure(private val viewModel: ConnectViewModel) {

  suspend operator fun invoke(scope: CoroutineScope, errMsg: String) {
    this@SendCloudPrinterDataFailure.viewModel.uiState.postValue(
      ConnectUiState.error(errMsg)
    )
  }
}

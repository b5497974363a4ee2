/*
 * Posts a success state carrying the returned string, which SendCloudPrinterDataResponse passes in
 * from doSuccess.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState
import kotlinx.coroutines.CoroutineScope

/**
 * 发送云端打印机数据协程成功类
 */
internal class SendCloudPrinterDataSuccess(private val viewModel: ConnectViewModel) {
  suspend operator fun invoke(scope: CoroutineScope, s: String?) {
    // A null payload posts nothing, so the previous UI state remains.
    if (s != null) {
      this@SendCloudPrinterDataSuccess.viewModel.uiState.postValue(
        ConnectUiState.success(s)
      )
    }
  }

}

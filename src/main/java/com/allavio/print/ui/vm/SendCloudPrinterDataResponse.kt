/*
 * Routes a send result: doSuccess hands the payload to SendCloudPrinterDataSuccess and doError
 * hands the message to SendCloudPrinterDataFailure. Each is a new instance sharing this view
 * model.
 */
package com.allavio.print.ui.vm

import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

/**
 * 发送云端打印机数据协程类
 */
private class SendCloudPrinterDataResponse(private val viewModel: ConnectViewModel) {
  suspend operator fun invoke(
    response: BusinessResponse<String>,
  ) {
    //成功时发送成功状态，失败时发送错误状态

    response.doSuccess {
      SendCloudPrinterDataSuccess(this@SendCloudPrinterDataResponse.viewModel)(this, it)
    }.doError {
      SendCloudPrinterDataFailure(this@SendCloudPrinterDataResponse.viewModel)(this, it)
    }
  }

}

/*
 * Routes a cloud printer list response: code 200 saves the list, and any other code posts the
 * server's message as an error state.
 */
package com.allavio.print.ui.vm

import com.allavio.print.data.protocol.response.data.CloudListData
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.model.remote.response.BusinessResponse

// 处理云打印机列表
internal fun ConnectViewModel.handleCloudPrinterList(response: BusinessResponse<CloudListData>) {
    if (response.code == 200) {
        // A 200 reply with null data or list saves and posts nothing.
        response.data?.list?.let { saveCloudPrinterList(it) }
    } else {
        uiState.postValue(ConnectUiState.error(response.message))
    }
}

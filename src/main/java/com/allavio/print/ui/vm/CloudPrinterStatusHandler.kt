/*
 * Splits a cloud printer status response between two handlers. The success branch posts the status
 * data, and the failure branch posts the error message through the failure handler.
 */
package com.allavio.print.ui.vm

import com.allavio.print.data.protocol.response.data.CloudDeviceStatusData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

// 处理云打印机状态
internal suspend fun ConnectViewModel.handleCloudPrinterStatus(
    response: BusinessResponse<CloudDeviceStatusData>,
) {
    response.doSuccess { handleCloudDeviceStatus(it) }
        .doError { handleCloudPrinterStatusFailure(it) }
}

/*
 * Posts a device-status state to the connect screen's uiState; a null payload posts nothing.
 */
package com.allavio.print.ui.vm

import com.allavio.print.data.protocol.response.data.CloudDeviceStatusData
import com.allavio.print.ui.state.ConnectUiState

internal fun ConnectViewModel.handleCloudDeviceStatus(data: CloudDeviceStatusData?) {
    if (data != null) {
        uiState.postValue(ConnectUiState.deviceStatusData(data))
    }
}

/*
 * Immutable state for the connection screen, where each instance usually sets a single concern:
 * loading, success text, error text, or one split field such as saved devices, a connection event,
 * online device data or the current device status. The companion factories build these
 * single-field instances and leave every other field at its default (false or null), so the one
 * field that differs from its default marks what the instance reports.
 */
package com.allavio.print.ui.state

import com.allavio.print.data.protocol.response.data.CloudDeviceStatus
import com.allavio.print.data.protocol.response.data.CloudDeviceStatusData
import com.allavio.print.event.ConnectionEvent
import com.allavio.provider.data.database.LocalConnectDeviceInfo

class ConnectUiState(
    // 整体状态：加载中
    val showLoading: Boolean = false,
    // 整体状态：错误信息
    val errMsg: String? = null,
    // 整体状态：成功
    val success: String? = null,


    // 拆分状态：读取本地保存的连接设备数
    val localConnectDevices: List<LocalConnectDeviceInfo>? = null,
    // 拆分状态：连接事件
    val connectEvent: ConnectionEvent? = null,
    // 拆分状态：在线(激活)设备
    val deviceStatusData: CloudDeviceStatusData? = null,
    // 拆分状态：当前设备
    val deviceStatus: CloudDeviceStatus? = null
) {
    /**
     * Each factory sets only its own field; localConnectDevices has no factory here and can only
     * be set through the constructor.
     */
    companion object {
        // 整体状态：加载中
        fun loading() = ConnectUiState(showLoading = true)
        // 整体状态：成功
        fun success(success: String) = ConnectUiState(success = success)
        // 整体状态：错误信息
        fun error(errMsg: String?) = ConnectUiState(errMsg = errMsg)


        // 拆分状态：连接事件
        fun connectEvent(event: ConnectionEvent) = ConnectUiState(connectEvent = event)
        // 拆分状态：在线(激活)设备
        fun deviceStatusData(deviceStatusData: CloudDeviceStatusData) = ConnectUiState(deviceStatusData = deviceStatusData)
        // 拆分状态：当前设备
        fun deviceStatus(deviceStatus: CloudDeviceStatus) = ConnectUiState(deviceStatus = deviceStatus)
    }
}

/*
 * Room row for a stored device, keyed by address plus id, so the same id may appear under
 * different addresses. updateTime defaults to the creation time in milliseconds.
 */
package com.allavio.print.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 连接的设备信息
 */

@Entity(
    tableName = "connect_device_info", primaryKeys = ["address", "id"])
data class ConnectDeviceInfo(
    var id: Long = 0,
    var connectType: Int = 0,
    var name: String = "",
    var address: String = "",
    @ColumnInfo(name = "update_time")
    var updateTime: Long = System.currentTimeMillis(),
    var defaultSize: String = "",
    var printerVendor: Int = 0
)

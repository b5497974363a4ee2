/*
 * Stores one known printer connection as a LitePal row, holding its connection type, names,
 * address and status. Read-only helpers turn these fields into display text and connection flags.
 * Each helper branches on connectType, so cloud entries read their state from statusValue and
 * statusMsg, while other types depend on isConnect.
 */
package com.allavio.provider.data.database

import com.allavio.base.common.DeviceInfo
import com.allavio.provider.common.App
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

data class LocalConnectDeviceInfo(
    @Column
    var connectType: Int = 0,
    @Column
    var deviceName: String? = null,
    @Column
    var nickname: String? = null,
    @Column
    var deviceAddress: String? = null,
    @Column
    var devicePort: String? = null,
    @Column
    var deviceIcon: String? = null,
    @Column
    var distance: String? = null,
    @Column
    var printerName: String? = null,
    @Column
    var deviceInfo: String? = null,
    @Column
    val updateTime: Long = System.currentTimeMillis(),
    @Column
    var isEditName: Boolean = false,
    var isConnect: Boolean = false,
    var statusValue: Int = 0,
    var statusMsg: String? = null,
) : LitePalSupport() {

    fun getAddressValue(): String {
        return when (connectType) {
            DeviceInfo.CONNECT_TYPE_BLUETOOTH -> "$deviceAddress"
            DeviceInfo.CONNECT_TYPE_WIFI -> "IP:$deviceAddress"
            DeviceInfo.CONNECT_TYPE_CLOUD -> "$statusMsg"
            else -> {
                ""
            }
        }
    }

    /**
     * A non-empty nickname always wins. Otherwise the global App setting chooses between
     * deviceName alone and printerName falling back to deviceName.
     */
    val effectName: String
        get() {
        if (nickname.isNullOrEmpty()) {
            if (App.displayFullBluetoothName()) {
                return deviceName ?: ""
            }
            return printerName ?: deviceName ?: ""
        }
        return nickname!!
    }

    /**
     * Takes the first six characters of the address, so "AB12CD34" gives "AB12CD". A null address
     * or one shorter than six gives "".
     */
    fun getModelName(): String {
        return if (deviceAddress != null && deviceAddress!!.length >= 6) {
            deviceAddress!!.substring(0, 6)
        } else {
            ""
        }
    }

    /**
     * Cloud entries also need statusValue 1, but other types ignore statusValue here, unlike
     * checkStatus.
     */
    fun getCheckConnect(): Boolean {
        if (connectType == DeviceInfo.CONNECT_TYPE_CLOUD) {
            return isConnect && statusValue == 1
        }
        return isConnect
    }

    val checkStatus: Boolean
        get() {
        // For cloud, status 1 means ready. For other types, status 0 plus a live connection means
        // ready.
        if (connectType == DeviceInfo.CONNECT_TYPE_CLOUD) {
            return statusValue == 1
        }
        return statusValue == 0 && isConnect
    }
}

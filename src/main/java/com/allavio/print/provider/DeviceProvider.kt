/*
 * ARouter-registered service that answers connection and RFID queries for other modules. It reads
 * DeviceHelper's kept printer and the print manager's live state on every call.
 */
package com.allavio.print.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.allavio.base.common.DeviceHelper
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.provider.IDeviceProvider

/**
 * The connected printer, for other modules.
 */
@Route(path = "/PrintModule/DeviceProvider")
class DeviceProvider : IDeviceProvider {

    override fun init(context: Context?) {
    }

    override fun isConnected(): Boolean {
        // Both must hold: a kept printer record without a live PrintManagerFacade connection
        // reports false.
        return DeviceHelper.getDeviceKeep() != null && PrintManagerFacade.getInstance().isConnected
    }

    /** The kept printer reads RFID consumables. */
    override fun isRfidEnable(): Boolean {
        return DeviceHelper.getDeviceKeep()?.isRfid == true
    }
}

package com.allavio.base.common

import com.allavio.print.ui.widget.SetWifiDialog
import com.allavio.print.utils.printer.PrintManagerFacade
import com.drake.net.utils.runMain

/**
 * Bluetooth step of the Wi-Fi set-up (DeviceHelper.connectToDevice): connects the printer, keeps
 * it, and reports the step to the dialog, which sends the Wi-Fi settings once it is connected.
 */
fun connectForConfigure(deviceInfo: DeviceInfo, dialog: SetWifiDialog) {
    runMain {
        dialog.distributionNetworkProgressDialog.showDialog()
        dialog.setWifiAction("com.allavio.print.ui.service.MSG_CONNECT_FOR_CONFIGURE_START")
    }
    val success = PrintManagerFacade.getInstance().connectBluetoothNoFailEvent(deviceInfo, false)
    if (success) {
        DeviceHelper.setDeviceKeep(deviceInfo)
    }
    runMain {
        dialog.setWifiAction(
            if (success) "com.allavio.print.ui.service.MSG_CONNECT_FOR_CONFIGURE_SUCCESS"
            else "com.allavio.print.ui.service.MSG_CONNECT_FOR_CONFIGURE_FAIL"
        )
    }
}

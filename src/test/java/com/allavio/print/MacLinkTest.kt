package com.allavio.print

import com.allavio.base.common.DeviceHelper
import com.allavio.print.ui.activity.GConnectActivity
import evteren.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app opened with a printer's MAC address (as an NFC tag's link opens it) connects that printer. */
@RunWith(RobolectricTestRunner::class)
class MacLinkTest {
    private var host: AppHost? = null

    @After
    fun leave() = leave(host)

    @Test
    fun openedWithAMacConnectsThatPrinter() {
        var host = home()
        connect(host)
        val other = printerInRange(host, "Label Printer_6677", mac = "00:11:22:33:66:77")
        val launcher = host.app.packageManager.getLaunchIntentForPackage(host.app.packageName)!!
        host = restart(host, launcher.putExtra("mac", other.address)).also { this.host = it }
        host.run(3000)
        assertTrue("${host.front}", host.front is GConnectActivity)
        assertEquals("00:11:22:33:66:77", DeviceHelper.getDeviceKeep()?.address)
        // It has its Bluetooth name and model, by which the next start connects it again.
        assertEquals("Label Printer_6677", DeviceHelper.getDeviceKeep()?.name)
        assertEquals("Label Printer", DeviceHelper.getDeviceKeep()?.printerName)
        host = restart(host).also { this.host = it }
        reconnected(host)
        assertEquals("00:11:22:33:66:77", DeviceHelper.getDeviceKeep()?.address)
        assertEquals("Label Printer", DeviceHelper.getDeviceKeep()?.printerName)
    }
}

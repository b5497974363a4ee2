package com.allavio.print

import NorneZo.HPRTPrinterHelper
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.utils.AppUtils
import com.allavio.print.ui.activity.GConnectActivity
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.blankj.utilcode.util.GsonUtils
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket

/**
 * On connecting, the connect screen asks the server for the model's newest firmware; a newer one is offered
 * in the printer's details, downloaded into firmware/ and sent to the printer. A model with none offers nothing.
 * The Wi-Fi tab asks too, once a connect failed first (its count of failed connects must be 1), and its update
 * dialog only shows a toast.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareTest {
    private var host: AppHost? = null

    @After
    fun leave() {
        HPRTPrinterHelper.printedJobs().forEach { it.delete() }
        AppUtils.getRootFilesDir("firmware").listFiles()?.forEach { it.delete() }
        leave(host)
    }

    /** Connected on the connect screen, the network check answered (its ping on this machine), details open. */
    private fun details(name: String): AppHost {
        val host = home().also { this.host = it }
        connect(host, name)
        host.run(3000)
        check(host.front is GConnectActivity) { "${host.front} in front: ${host.texts()}" }
        host.click("00:11:22:33:44:55").run(1000)
        return host
    }

    @Test
    fun newerFirmwareIsDownloadedAndSent() {
        val host = details("Label Printer_4455")
        val served = File("stubs/server/data/files/firmware/label-printer-1.0.1.bin").readBytes()
        assertEquals("1.0.1", DeviceHelper.getDeviceKeep()?.newFirmwareVersion)
        host.click(host.app.getString(R.string.print_update_firmware)).run(800)
        host.click(host.app.getString(R.string.base_go_to_upgrade)).run(4000)
        val file = AppUtils.getRootFilesDir("firmware").listFiles()?.singleOrNull()
        assertArrayEquals(served, file?.readBytes())
        val sent = HPRTPrinterHelper.printedJobs().filter { it.name.endsWith(".bin") }.map { it.readBytes() }
        assertArrayEquals(served, sent.fold(ByteArray(0)) { all, block -> all + block })
    }

    @Test
    fun noNewerFirmwareOffersNone() {
        val host = details("RFID Printer_7788")
        assertTrue(host.texts().toString(), host.app.getString(R.string.base_firmware_version) in host.texts())
        assertTrue(host.texts().toString(), host.app.getString(R.string.print_update_firmware) !in host.texts())
        assertEquals(null, DeviceHelper.getDeviceKeep()?.newFirmwareVersion)
    }

    @Test
    fun wifiPrinterIsOfferedNewerFirmware() {
        val host = home().also { this.host = it }
        // A Wi-Fi printer found on the network before, saved on the connect screen.
        val printer = DeviceInfo(1).apply { name = "Label Printer_9100"; address = "127.0.0.1" }
        LocalConnectDeviceInfo(1, printer.name, deviceAddress = printer.address, deviceInfo = GsonUtils.toJson(printer)).save()
        wifiTab(host)
        // The printer is not on yet: the connect fails once, which the tab's firmware check waits for.
        host.click("Label Printer_9100").run(2000)
        assertEquals(null, DeviceHelper.getDeviceKeep())
        ServerSocket(WifiPrinterTest.PORT).use {
            host.click("Label Printer_9100").run(3000)
            assertEquals("1.0.1", DeviceHelper.getDeviceKeep()?.newFirmwareVersion)
            host.click("IP:127.0.0.1").run(1000)
            host.click(host.app.getString(R.string.print_update_firmware)).run(800)
            host.click(host.app.getString(R.string.base_go_to_upgrade)).run(500)
        }
        assertEquals("开始固件更新了", ShadowToast.getTextOfLatestToast())
        assertTrue(AppUtils.getRootFilesDir("firmware").listFiles().isNullOrEmpty())
    }
}

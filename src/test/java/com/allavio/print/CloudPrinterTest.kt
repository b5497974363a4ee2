package com.allavio.print

import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.wifi.WifiManager
import com.allavio.base.common.DeviceHelper
import com.allavio.print.ui.activity.GConnectActivity
import com.allavio.provider.common.App
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import evteren.AppHost
import evteren.mine.account
import evteren.mine.forResult
import evteren.mine.freshInstall
import evteren.mine.logIn
import evteren.mine.stored
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/** A cloud printer bound by its scanned serial number, on the connect screen's Cloud tab. */
@RunWith(RobolectricTestRunner::class)
class CloudPrinterTest {
    private var host: AppHost? = null

    @After
    fun leave() {
        // The printer last used is kept app-wide; the device service would link it again in the next test.
        App.lastConnectDeviceInfo.value = null
        App.deviceInfo.value = null
        leave(host)
        freshInstall()
        App.isCN.value = false
    }

    @Test
    fun scannedPrinterIsBound() {
        val host = home().also { this.host = it }
        bindCloudPrinter(host, "CP2026000123")
        host.run(3000)
        assertEquals(listOf("CP2026000123"), stored("cloud_printers").map { it["sn"].asString })
        val row = LitePal.where("connectType = ?", "2").findFirst(LocalConnectDeviceInfo::class.java)
        assertEquals("CP2026000123", row?.deviceAddress)
        assertTrue(host.texts().toString(), host.texts().any { it.contains("CP2026000123") || it == "Cloud Printer" })
    }

    @Test
    fun checkedPrinterReadsConnected() {
        val host = home().also { this.host = it }
        bindCloudPrinter(host, "CP2026000123")
        host.run(2000).click("CP2026000123").run(2000)
        // The connect screen again: the printer in use offers its details and disconnect.
        host.clickId(R.id.llConnectPrinter).run(2000)
        host.click(host.app.getString(R.string.print_cloud_print)).run(2000)
        host.moreOf("CP2026000123").run(500)
        assertTrue(host.texts().toString(), host.app.getString(R.string.print_disconnect) in host.texts())
    }

    @Test
    fun cloudPrinterTakesOverFromABluetoothOne() {
        val host = home().also { this.host = it }
        bindCloudPrinter(host, "CP2026000123")
        // A Bluetooth printer connected from the Bluetooth tab, then the cloud printer tapped and the other let go.
        host.run(2000).click(host.app.getString(R.string.print_bluetooth_device)).run(1000)
        host.clickId(R.id.btAddDevice).run(1500)
        found(host, printerInRange(host, "Label Printer_4455"))
        host.click("Label Printer_4455").run(3000)
        host.click(host.app.getString(R.string.print_cloud_print)).run(1000)
        host.click("CP2026000123").run(500).click(host.app.getString(R.string.base_confirm)).run(2000)
        assertEquals("CP2026000123", DeviceHelper.getDeviceKeep()?.address)
        host.clickId(R.id.llConnectPrinter).run(2000)
        host.click(host.app.getString(R.string.print_bluetooth_device)).run(1000)
        host.moreOf("00:11:22:33:44:55").run(500)
        assertTrue(host.texts().toString(), host.app.getString(R.string.base_connect) in host.texts())
    }
}

/** Logged in and in the CN region: a cloud printer bound by its scanned serial number, on the Cloud tab. */
fun bindCloudPrinter(host: AppHost, sn: String) {
    // The permissions the add-printer steps ask for (Wi-Fi devices, location), given.
    printerInRange(host, "Label Printer_4455")
    @Suppress("DEPRECATION")
    host.app.getSystemService(WifiManager::class.java).isWifiEnabled = true
    host.logIn(account("cloud@example.com", "secret12"), "secret12")
    online(host)
    // Cloud printing is offered in the CN region only (the Application starts outside it).
    App.isCN.value = true
    // The first open goes to the Bluetooth search; back there, the next open is the connect screen.
    host.clickId(R.id.llConnectPrinter).run(1500)
    host.front!!.onBackPressed()
    host.run(500).clickId(R.id.llConnectPrinter).run(1500)
    val connect = host.front as? GConnectActivity ?: error("${host.front} in front: ${host.texts()}")
    host.click(host.app.getString(R.string.print_cloud_print)).run(1000)
    host.clickId(R.id.mbAddPrinter).run(1000).clickId(R.id.ivScanPrinter).run(1500)
    host.forResult(connect) {
        front!!.setResult(android.app.Activity.RESULT_OK, Intent().putExtra("result", sn))
        front!!.finish()
    }
}

/** A network with its capabilities and link, as the app checks before it goes online. */
fun online(host: AppHost) {
    val cm = host.app.getSystemService(ConnectivityManager::class.java)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
    shadowOf(cm).setLinkProperties(cm.activeNetwork, ReflectionHelpers.callConstructor(LinkProperties::class.java))
}

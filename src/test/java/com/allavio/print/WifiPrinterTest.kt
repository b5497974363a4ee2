package com.allavio.print

import NorneZo.HPRTPrinterHelper
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import com.allavio.base.common.DeviceHelper
import com.allavio.print.ui.activity.GConnectActivity
import com.allavio.print.ui.service.WifiService
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket

/** A Wi-Fi printer connected by its typed IP address (a printer listening on loopback). */
@RunWith(RobolectricTestRunner::class)
class WifiPrinterTest {
    private var host: AppHost? = null

    @After
    fun leave() = leave(host)

    @Test
    fun typedIpOfAListeningPrinterConnects() {
        ServerSocket(PORT).use { printer ->
            val host = home().also { this.host = it }
            typeIp(host, "127.0.0.1")
            assertEquals("127.0.0.1", DeviceHelper.getDeviceKeep()?.address)
            assertEquals(1, DeviceHelper.getDeviceKeep()?.connectType)
            assertTrue(HPRTPrinterHelper.isConnected())
            printer.soTimeout = 1000
            printer.accept().close()
        }
    }

    @Test
    fun typedIpWithNoPrinterThereDoesNotConnect() {
        val host = home().also { this.host = it }
        typeIp(host, "127.0.0.1")
        assertNull(DeviceHelper.getDeviceKeep())
        assertFalse(HPRTPrinterHelper.isConnected())
    }

    @Test
    fun secondTypedIpTakesOverFromTheFirst() {
        ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1")).use { _ ->
            ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.2")).use { _ ->
                val host = home().also { this.host = it }
                typeIp(host, "127.0.0.1")
                // The IP dialog and its spinner are gone, over the list.
                assertTrue(host.texts().toString(), host.windows().none {
                    it.findViewById<View>(R.id.etIpAddress) != null || it.findViewById<View>(R.id.base_pb_loading) != null
                })
                // The IP button again: the connected printer is let go, then the other address typed.
                host.clickId(R.id.btSetIp).run(500).click(host.app.getString(R.string.base_confirm)).run(1000)
                confirmIp(host, "127.0.0.2")
                assertEquals("127.0.0.2", DeviceHelper.getDeviceKeep()?.address)
                host.moreOf("IP:127.0.0.1").run(500)
                assertTrue(host.texts().toString(), host.app.getString(R.string.base_connect) in host.texts())
                host.front!!.onBackPressed()
                host.run(500).moreOf("IP:127.0.0.2").run(500)
                assertTrue(host.texts().toString(), host.app.getString(R.string.print_disconnect) in host.texts())
            }
        }
    }

    @Test
    fun lastPrinterAnsweringTheSearchIsConnected() {
        var host = home().also { this.host = it }
        ServerSocket(PORT).use { typeIp(host, "127.0.0.1") }
        // The app started again while the printer is off; on the Wi-Fi tab the printer is switched on.
        host = restart(host).also { this.host = it }
        wifiTab(host)
        assertNull(DeviceHelper.getDeviceKeep())
        ServerSocket(PORT).use {
            HPRTPrinterHelper.announce("T230 Label Printer")
            host.run(3000)
            assertEquals("127.0.0.1", DeviceHelper.getDeviceKeep()?.address)
        }
        // The search ends with the connect screen: its port is free again.
        host.clickId(R.id.ivBack).run(500)
        DatagramSocket(WifiService.DEFAULT_SCAN_PORT).close()
    }

    @Test
    fun takenSearchPortIsTold() {
        // Another program holds the search port: a tip says so.
        DatagramSocket(WifiService.DEFAULT_SCAN_PORT).use {
            val host = home().also { this.host = it }
            wifiTab(host)
            assertTrue(host.texts().toString(), host.app.getString(R.string.base_tip) in host.texts())
        }
    }

    /** The connect screen's Wi-Fi tab, its IP button, the address typed and confirmed. */
    private fun typeIp(host: AppHost, ip: String) {
        wifiTab(host)
        confirmIp(host.clickId(R.id.btSetIp).run(1000), ip)
    }

    /** The address typed into the IP dialog and confirmed. */
    private fun confirmIp(host: AppHost, ip: String) {
        host.windows().last().findViewById<EditText>(R.id.etIpAddress).setText(ip)
        host.windows().last().findViewById<EditText>(R.id.etIpPort).setText("$PORT")
        host.clickId(R.id.tvConnectWifi).run(4000)
    }

    companion object {
        /** The printer port the app connects to. */
        const val PORT = 9100
    }
}

/** With Wi-Fi on, the connect screen's Wi-Fi tab, from the Me tab. */
fun wifiTab(host: AppHost) {
    @Suppress("DEPRECATION")
    host.app.getSystemService(WifiManager::class.java).isWifiEnabled = true
    // With no printer known the first open goes to the Bluetooth search; back there, the next open is the connect screen.
    host.clickId(R.id.ll_tab_me).run(500).clickId(R.id.llConnectPrinter).run(1500)
    if (host.front !is GConnectActivity) {
        host.front!!.onBackPressed()
        host.run(500).clickId(R.id.llConnectPrinter).run(1500)
    }
    check(host.front is GConnectActivity) { "${host.front} in front: ${host.texts()}" }
    host.click(host.app.getString(R.string.print_wifi_device)).run(1000)
}

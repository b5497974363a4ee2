package com.allavio.print

import NorneZo.HPRTPrinterHelper
import NorneZo.bean.WifiParameter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.widget.EditText
import com.allavio.print.ui.activity.GConnectActivity
import com.allavio.print.utils.WifiEncryptionHelper
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * A printer found over Bluetooth is given the Wi-Fi network's name and password (the set-up dialog
 * shows the sending step done). The printer stand-in joins no network, so the last step (the
 * printer on the network by its address) is not reached here.
 */
@RunWith(RobolectricTestRunner::class)
class WifiSetupTest {
    private var host: AppHost? = null

    @After
    fun leave() = leave(host)

    @Test
    fun printerIsSentTheNetwork() {
        val host = home().also { this.host = it }
        val device = printerInRange(host, "Label Printer_4455")
        val wifi = host.app.getSystemService(WifiManager::class.java)
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = true
        // The network the phone sees (the printer is given its encryption).
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply {
            @Suppress("DEPRECATION")
            SSID = "Shop Wi-Fi"
            capabilities = "[WPA2-PSK-CCMP][ESS]"
        }))
        // The first open goes to the Bluetooth search; back there, the next open is the connect screen.
        host.clickId(R.id.ll_tab_me).run(500).clickId(R.id.llConnectPrinter).run(1500)
        host.front!!.onBackPressed()
        host.run(500).clickId(R.id.llConnectPrinter).run(1500)
        check(host.front is GConnectActivity) { "${host.front} in front: ${host.texts()}" }
        host.click(host.app.getString(R.string.print_wifi_device)).run(1000)
        host.clickId(R.id.btSetWifi).run(1500)
        found(host, device)
        host.windows().last().findViewById<EditText>(R.id.tvWifiName).setText("Shop Wi-Fi")
        host.windows().last().findViewById<EditText>(R.id.tvWifiPassword).setText("secret12")
        host.click("Label Printer_4455").run(4000)
        assertTrue(host.texts().toString(), host.app.getString(R.string.base_configure_success_of_wifi) in host.texts())
        // The printer was given the network's encryption found by the typed name.
        val sent = ReflectionHelpers.getStaticField<WifiParameter>(HPRTPrinterHelper::class.java, "wifiParameter")
        assertEquals(WifiEncryptionHelper.WPA2, sent.encryptionType)
    }
}

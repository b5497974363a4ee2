package com.allavio.print

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.nfc.NfcAdapter
import com.allavio.base.common.DeviceHelper
import com.allavio.print.ui.activity.GConnectActivity
import evteren.AppHost
import evteren.mine.ui.settings.AppSettingActivity
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * On the connect screen, NFC asks for the printer's tag; the tag's link (with its MAC) connects that printer.
 * On any other screen the tag's link opens the app's start, which goes on home and connects that printer.
 */
@RunWith(RobolectricTestRunner::class)
class NfcConnectTest {
    private var host: AppHost? = null

    @After
    fun leave() {
        leave(host)
        ShadowNfcAdapter.setNfcHardwareExists(false)
    }

    @Test
    fun tappedTagConnectsItsPrinter() {
        val host = homeWithNfc()
        connect(host)
        host.clickId(R.id.ivMore).run(500).click("NFC").run(800)
        assertTrue(host.texts().toString(), host.app.getString(R.string.print_please_close_to_nfc_tag) in host.texts())
        printerInRange(host, "Label Printer_6677", mac = "00:11:22:33:66:77")
        // The system hands the tag (an NDEF link) to the screen that asked for foreground dispatch.
        val screen = shadowOf(NfcAdapter.getDefaultAdapter(host.app)).enabledActivity
        val tag = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse("https://printer.example/nfc?mac=00:11:22:33:66:77"))
        ReflectionHelpers.callInstanceMethod<Unit>(screen, "onNewIntent", ClassParameter.from(Intent::class.java, tag))
        host.run(4000)
        assertEquals(host.texts().toString(), "00:11:22:33:66:77", DeviceHelper.getDeviceKeep()?.address)
        assertEquals("Label Printer", DeviceHelper.getDeviceKeep()?.printerName)
        assertTrue(host.app.getString(R.string.print_please_close_to_nfc_tag) !in host.texts())
    }

    @Test
    fun tagReadOnAnotherScreenConnectsItsPrinter() {
        val host = homeWithNfc()
        // A printer connected before; back on the Me tab, the user opens the settings.
        connect(host)
        host.front!!.finish()
        host.run(500).clickId(R.id.tvOpeSettings).run(1500)
        val screen = shadowOf(NfcAdapter.getDefaultAdapter(host.app)).enabledActivity
        assertTrue("$screen", screen is AppSettingActivity)
        printerInRange(host, "Label Printer_6688", mac = "00:11:22:33:66:88")
        val tag = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse("https://printer.example/nfc?mac=00:11:22:33:66:88"))
        ReflectionHelpers.callInstanceMethod<Unit>(screen, "onNewIntent", ClassParameter.from(Intent::class.java, tag))
        host.run(4000)
        assertEquals(host.texts().toString(), "00:11:22:33:66:88", DeviceHelper.getDeviceKeep()?.address)
        assertTrue("${host.front}", host.front is GConnectActivity)
    }

    /** A phone with NFC, switched on; the app started to its home screen. */
    private fun homeWithNfc(): AppHost {
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val host = home().also { this.host = it }
        shadowOf(NfcAdapter.getDefaultAdapter(host.app)).setEnabled(true)
        return host
    }
}

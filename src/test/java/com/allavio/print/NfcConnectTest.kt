package com.allavio.print

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.nfc.NfcAdapter
import com.allavio.base.common.DeviceHelper
import evteren.AppHost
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

/** J09: on the connect screen, NFC asks for the printer's tag; the tag's link (with its MAC) connects that printer. */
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
        // A phone with NFC, switched on.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val host = home().also { this.host = it }
        shadowOf(NfcAdapter.getDefaultAdapter(host.app)).setEnabled(true)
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
        assertTrue(host.app.getString(R.string.print_please_close_to_nfc_tag) !in host.texts())
    }
}

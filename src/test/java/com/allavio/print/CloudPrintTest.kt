package com.allavio.print

import NorneZo.HPRTPrinterHelper
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import com.allavio.provider.common.App
import evteren.AppHost
import evteren.mine.freshInstall
import evteren.mine.gateway
import evteren.mine.stored
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** A label printed on a cloud printer reaches the server as a print job with its uploaded picture. */
@RunWith(RobolectricTestRunner::class)
class CloudPrintTest {
    private val sn = "CP2026000123"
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
    fun labelIsSentToTheCloudPrinter() {
        val host = connected()
        val before = jobs().size
        val printed = HPRTPrinterHelper.printedJobs().size
        toPreview(host)
        host.clickId(R.id.printTvBluetoothPrint).run(4000)
        val job = jobs().drop(before).singleOrNull() ?: error("no job: ${ShadowToast.getTextOfLatestToast()} ${host.texts()}")
        assertEquals("1", job["phr"].asString)
        val picture = URL(job["files"].asString).readBytes()
        val bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.size)
        assertTrue(bitmap.width > 0 && bitmap.height > 0)
        // Nothing went to a printer over Bluetooth or Wi-Fi.
        assertEquals(printed, HPRTPrinterHelper.printedJobs().size)
        assertEquals(host.app.getString(R.string.print_send_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutNetworkNothingIsSent() {
        val host = connected()
        val before = jobs().size
        toPreview(host)
        shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        host.clickId(R.id.printTvBluetoothPrint).run(2000)
        assertEquals(host.app.getString(R.string.base_un_connect_net), ShadowToast.getTextOfLatestToast())
        assertEquals(before, jobs().size)
    }

    @Test
    fun labelTheServerRefusesIsToldAsNotSent() {
        val host = connected()
        val before = jobs().size
        toPreview(host)
        // The printer is unbound meanwhile (from another phone of the same user): the server refuses the job.
        gateway("fun" to "hmUnbindEquipment", "sn" to sn, "user_id" to App.userId)
        host.clickId(R.id.printTvBluetoothPrint).run(4000)
        assertEquals(before, jobs().size)
        assertEquals(host.app.getString(R.string.print_send_failed), ShadowToast.getTextOfLatestToast())
    }

    /** Logged in and in the CN region, the bound cloud printer tapped on the Cloud tab: it is the printer in use. */
    private fun connected(): AppHost {
        val host = home().also { this.host = it }
        bindCloudPrinter(host, sn)
        host.run(2000).click(sn).run(2000)
        check(App.haveConnectCloudPrinter()) { "not connected: ${host.texts()}" }
        return host
    }

    private fun jobs() = stored("cloud_print_jobs").filter { it["sn"].asString == sn }
}

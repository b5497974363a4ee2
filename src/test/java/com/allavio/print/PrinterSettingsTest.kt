/*
 * Each test reaches the print-setting screen through settings(), which launches home, keeps the
 * host in the field for the @After teardown, optionally connects a printer first, then opens image
 * print and its settings icon. The save tests click controls, press R.id.textView6 to leave the
 * screen, and then read the first stored PrinterSettingData row through LitePal. The disconnect
 * test checks the kept device and the helper's link instead.
 */
package com.allavio.print

import NorneZo.HPRTPrinterHelper
import com.allavio.base.common.DeviceHelper
import com.allavio.print.ui.activity.PrintSettingActivity
import com.allavio.provider.data.database.PrinterSettingData
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner

/** Print settings chosen on the print-setting screen (from image print) are saved; the connected printer is disconnected there. */
@RunWith(RobolectricTestRunner::class)
class PrinterSettingsTest {
    /**
     * Set by settings(); the tests read it back with !! because settings() returns the screen, not
     * the host.
     */
    private var host: AppHost? = null

    @After
    fun leave() = leave(host)

    @Test
    fun chosenDensityIsSaved() {
        val settings = settings()
        val host = host!!
        host.click("3").run(500)
        host.clickId(R.id.textView6).run(1500)
        // The screen may still be in front while finishing, so either condition counts as having
        // left it.
        assertTrue(settings.isFinishing || host.front !== settings)
        assertEquals(3, LitePal.findFirst(PrinterSettingData::class.java)?.printDensity)
    }

    @Test
    fun offsetsAreStepped() {
        val settings = settings()
        val host = host!!
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Vertical offset", "Horizontal offset", "0.0")))
        // Two steps up and one down from 0.0 leave 0.1, so one step is 0.1.
        host.clickId(R.id.print_lb_add_horizontal_offset).clickId(R.id.print_lb_add_horizontal_offset)
            .clickId(R.id.print_lb_reduce_horizontal_offset).run(300)
        assertTrue(host.texts().toString(), "0.1" in host.texts())
        host.clickId(R.id.textView6).run(1500)
        assertTrue(settings.isFinishing || host.front !== settings)
        assertEquals(0.1f, LitePal.findFirst(PrinterSettingData::class.java)?.printHorizontalOffset)
    }

    @Test
    fun connectedPrinterIsDisconnected() {
        settings(connected = true)
        val host = host!!
        assertTrue(HPRTPrinterHelper.isConnected())
        // Longer than a pass of the auto-connect service, which connects the last printer again unless the user disconnected it.
        host.click(host.app.getString(R.string.base_disconnect)).run(7000)
        assertEquals(null, DeviceHelper.getDeviceKeep())
        assertFalse(HPRTPrinterHelper.isConnected())
    }

    /** Image print's settings, from home; with a printer connected on the connect screen first. */
    private fun settings(connected: Boolean = false): PrintSettingActivity {
        val host = home().also { this.host = it }
        if (connected) {
            connect(host)
            // Back from the connect screen to home, where image print is opened by its text.
            host.clickId(R.id.ivBack).run(1000).click("Home page").run(1000)
        }
        host.click(host.app.getString(R.string.base_text_image_print)).run(1500)
        host.clickId(R.id.iv_setting).run(1500)
        // A wrong screen fails here, naming what is in front and its texts.
        return host.front as? PrintSettingActivity ?: error("${host.front} in front: ${host.texts()}")
    }
}

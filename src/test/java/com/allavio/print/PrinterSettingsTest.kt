package com.allavio.print

import com.allavio.print.ui.activity.PrintSettingActivity
import com.allavio.provider.data.database.PrinterSettingData
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner

/** J11: print settings chosen on the print-setting screen (from image print) are saved. */
@RunWith(RobolectricTestRunner::class)
class PrinterSettingsTest {
    private var host: AppHost? = null

    @After
    fun leave() = leave(host)

    @Test
    fun chosenDensityIsSaved() {
        val settings = settings()
        val host = host!!
        host.click("3").run(500)
        host.clickId(R.id.textView6).run(1500)
        assertTrue(settings.isFinishing || host.front !== settings)
        assertEquals(3, LitePal.findFirst(PrinterSettingData::class.java)?.printDensity)
    }

    @Test
    fun offsetsAreStepped() {
        val settings = settings()
        val host = host!!
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Vertical offset", "Horizontal offset", "0.0")))
        host.clickId(R.id.print_lb_add_horizontal_offset).clickId(R.id.print_lb_add_horizontal_offset)
            .clickId(R.id.print_lb_reduce_horizontal_offset).run(300)
        assertTrue(host.texts().toString(), "0.1" in host.texts())
        host.clickId(R.id.textView6).run(1500)
        assertTrue(settings.isFinishing || host.front !== settings)
        assertEquals(0.1f, LitePal.findFirst(PrinterSettingData::class.java)?.printHorizontalOffset)
    }

    /** Image print's settings, from home. */
    private fun settings(): PrintSettingActivity {
        val host = home().also { this.host = it }
        host.click(host.app.getString(R.string.base_text_image_print)).run(1500)
        host.clickId(R.id.iv_setting).run(1500)
        return host.front as? PrintSettingActivity ?: error("${host.front} in front: ${host.texts()}")
    }
}

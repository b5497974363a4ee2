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
        val host = home().also { this.host = it }
        host.click(host.app.getString(R.string.base_text_image_print)).run(1500)
        host.clickId(R.id.iv_setting).run(1500)
        val settings = host.front as? PrintSettingActivity ?: error("${host.front} in front: ${host.texts()}")
        host.click("3").run(500)
        host.clickId(R.id.textView6).run(1500)
        assertTrue(settings.isFinishing || host.front !== settings)
        assertEquals(3, LitePal.findFirst(PrinterSettingData::class.java)?.printDensity)
    }
}

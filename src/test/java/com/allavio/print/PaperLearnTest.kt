package com.allavio.print

import NorneZo.HPRTPrinterHelper
import com.allavio.base.common.DeviceHelper
import com.allavio.print.ui.activity.GConnectActivity
import com.allavio.provider.common.App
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
import org.robolectric.shadows.ShadowToast

/** A paper type picked in a connected printer's details on the connect screen is learned and kept. */
@RunWith(RobolectricTestRunner::class)
class PaperLearnTest {
    private var host: AppHost? = null

    @After
    fun leave() {
        App.deviceInfo.value = null
        leave(host)
    }

    @Test
    fun pickedPaperTypeIsLearnedAndKept() {
        val host = home().also { this.host = it }
        connect(host, "Paper Printer_4455")
        check(host.front is GConnectActivity) { "${host.front} in front: ${host.texts()}" }
        host.click("00:11:22:33:44:55").run(1000)
        // The details list the printer's parameters (print type, DPI ...).
        assertTrue(host.texts().toString(), host.app.getString(R.string.base_device_dpi) in host.texts())
        host.click("Learn paper type").run(800)
        host.click("Continuous paper").run(2000)
        assertEquals(host.app.getString(R.string.print_paper_learn_send_success), ShadowToast.getTextOfLatestToast())
        assertEquals(2, HPRTPrinterHelper.getValue(1, "pooli_study=", 1, "paper learn").single().toInt())
        assertEquals(2, HPRTPrinterHelper.getPaperTypeV1())
        assertEquals(2, DeviceHelper.getDeviceKeep()?.paperType)
        // The print settings' paper type follows the learned one (printer type 2: continuous, setting 4).
        assertEquals(4, LitePal.findFirst(PrinterSettingData::class.java)?.paperType)
    }
}

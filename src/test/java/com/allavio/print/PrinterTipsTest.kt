package com.allavio.print

import NorneZo.HPRTPrinterHelper
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.provider.common.App
import com.allavio.provider.widget.GTipDialog
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A printer's reported fault shows its tip at the bottom of the screen in front (non-MT status; an MT printer's polled report). */
@RunWith(RobolectricTestRunner::class)
class PrinterTipsTest {
    private var host: AppHost? = null

    @After
    fun leave() {
        HPRTPrinterHelper.setAlert(0)
        App.mtPrinterStatus.value = null
        App.deviceInfo.value = null
        leave(host)
    }

    /** The home screen with no tip dialog counted as showing (an earlier test's dialogs went with its screens). */
    private fun start(): AppHost {
        val host = home().also { this.host = it }
        GTipDialog.dialogConfigs.clear()
        return host
    }

    @Test
    fun paperOutShowsItsTip() {
        val host = start()
        App.showBottomDeviceState(PrinterStatus(PrinterStatus.NO_PAPER))
        host.run(1000)
        assertTrue(host.texts().toString(), host.app.getString(R.string.base_print_no_paper) in host.texts())
    }

    /** A connected MT printer's cover is opened: its next polled report (alert bit 0x0010, state 3) shows the tip. */
    @Test
    fun openedCoverOfAnMtPrinterIsPolledAndShowsItsTip() {
        val host = start()
        connect(host, "MT Printer_6677")
        HPRTPrinterHelper.setAlert(0x0010)
        host.run(4000)
        assertTrue(host.texts().toString(), host.app.getString(R.string.base_print_open_cover) in host.texts())
    }
}

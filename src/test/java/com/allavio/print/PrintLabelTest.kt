package com.allavio.print

import NorneZo.HPRTPrinterHelper
import android.graphics.BitmapFactory
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.print.ui.activity.BlueToothListActivity
import com.allavio.print.ui.activity.PrintActivity
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new label, previewed and printed on the connected printer. */
@RunWith(RobolectricTestRunner::class)
class PrintLabelTest {
    private var host: AppHost? = null

    @After
    fun leave() = leave(host)

    @Test
    fun newLabelIsPrinted() {
        val host = home().also { this.host = it }
        val before = HPRTPrinterHelper.printedJobs().size
        connect(host)
        host.front!!.onBackPressed()
        host.run(500)
        toPreview(host)
        host.clickId(R.id.printTvBluetoothPrint).run(4000)
        val jobs = HPRTPrinterHelper.printedJobs()
        assertEquals("${host.texts()}", before + 1, jobs.size)
        val printed = BitmapFactory.decodeFile(jobs.last().path)
        assertTrue(printed.width > 0 && printed.height > 0)
    }

    @Test
    fun printWithoutPrinterOpensTheConnectScreen() {
        val host = home().also { this.host = it }
        val before = HPRTPrinterHelper.printedJobs().size
        toPreview(host)
        host.clickId(R.id.printTvBluetoothPrint).run(3000)
        assertTrue("${host.front}", host.front is BlueToothListActivity)
        assertEquals(before, HPRTPrinterHelper.printedJobs().size)
    }
}

/** Home's "+", a new label of the size offered with a text in it, the editor's print button. */
fun toPreview(host: AppHost) {
    host.clickId(R.id.iv_tab_center).run(500).click("Create label new").run(1000)
    host.clickId(R.id.edit_tv_label_set_new).run(3000)
    check(host.front is EditActivity) { "${host.front} in front: ${host.texts()}" }
    // An empty label isn't printed: a text element, as the insert menu's "text" item adds it (the
    // editor's menu isn't on screen in this build yet).
    (host.front as EditActivity).insertText()
    host.run(1000)
    host.clickId(R.id.edit_iv_bottom_print).run(3000)
    check(host.front is PrintActivity) { "${host.front} in front: ${host.texts()}" }
}

package com.allavio.print

import android.widget.EditText
import com.allavio.print.ui.activity.GConnectActivity
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner

/** J05: the connected printer is saved on the connect screen, where it is renamed and removed. */
@RunWith(RobolectricTestRunner::class)
class SavedPrintersTest {
    private var host: AppHost? = null

    @After
    fun leave() = leave(host)

    /** The texts of the screen in front (its list of saved printers). */
    private fun onScreen(host: AppHost): List<String> {
        fun texts(v: android.view.View): List<String> = when {
            !v.isShown -> emptyList()
            v is android.widget.TextView -> listOf(v.text.toString())
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(host.front!!.window.decorView)
    }

    /** A printer connected before (J04), then the connect screen opened again from the Me tab. */
    private fun savedPrinter(host: AppHost) {
        connect(host)
        host.front!!.onBackPressed()
        host.run(1000).clickId(R.id.llConnectPrinter).run(2000)
        check(host.front is GConnectActivity) { "${host.front} in front: ${host.texts()}" }
    }

    @Test
    fun connectedPrinterIsListedAndRenamed() {
        val host = home().also { this.host = it }
        savedPrinter(host)
        assertTrue("${onScreen(host)} ${LitePal.findAll(LocalConnectDeviceInfo::class.java)}", "Label Printer" in onScreen(host))
        host.clickId(R.id.llMore).run(500).click(host.app.getString(R.string.base_rename)).run(600)
        host.windows().last().findViewById<EditText>(R.id.etInput).setText("Shelf printer")
        host.clickId(R.id.tvConfirm).run(1000)
        assertEquals("Shelf printer", LitePal.findFirst(LocalConnectDeviceInfo::class.java).nickname)
        assertTrue(host.texts().toString(), "Shelf printer" in onScreen(host))
    }

    @Test
    fun removedPrinterLeavesTheSavedList() {
        val host = home().also { this.host = it }
        savedPrinter(host)
        host.clickId(R.id.llMore).run(500).click(host.app.getString(R.string.base_remove_device)).run(600)
        host.clickId(R.id.tv_confirm).run(1500)
        assertEquals(0, LitePal.count(LocalConnectDeviceInfo::class.java))
        assertTrue(host.texts().toString(), "Label Printer" !in onScreen(host))
    }
}

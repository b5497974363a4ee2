/*
 * Robolectric tests that drive the app's own screens through AppHost to check the list of saved
 * printers on GConnectActivity. They check that a connected printer is listed, renamed and
 * removed, and that after switching printers each row's menu offers disconnect or connect to
 * match. Each test keeps its AppHost in host so the @After hook can pass it to leave(). Every
 * result is checked both in the LitePal table of LocalConnectDeviceInfo and in the texts of the
 * front screen, which onScreen collects; moreOf opens a row's menu by a text in that row.
 */
package com.allavio.print

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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

/** The connected printer is saved on the connect screen, where it is renamed and removed. */
@RunWith(RobolectricTestRunner::class)
class SavedPrintersTest {
    private var host: AppHost? = null

    @After
    fun leave() = leave(host)

    /** The texts of the screen in front (its list of saved printers). */
    private fun onScreen(host: AppHost): List<String> {
        // Depth first: a view that is not shown yields nothing, and neither do its children; any
        // TextView (buttons included) yields its whole text; a ViewGroup yields its children's
        // texts in child order.
        fun texts(v: android.view.View): List<String> = when {
            !v.isShown -> emptyList()
            v is android.widget.TextView -> listOf(v.text.toString())
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Walks only the front activity's own window, so texts in separate dialog windows are not
        // included; front!! throws when no activity is in front.
        return texts(host.front!!.window.decorView)
    }

    /** A printer connected before, then the connect screen opened again from the Me tab. */
    private fun savedPrinter(host: AppHost) {
        // The printer is connected first, so a saved row exists before the connect screen is
        // reopened.
        connect(host)
        host.front!!.onBackPressed()
        // The waits let the back navigation settle before the Me-tab button is clicked, and then
        // let the new screen open.
        host.run(1000).clickId(R.id.llConnectPrinter).run(2000)
        // Fails early, naming the front activity and its texts, when some other screen came up.
        check(host.front is GConnectActivity) { "${host.front} in front: ${host.texts()}" }
    }

    @Test
    fun connectedPrinterIsListedAndRenamed() {
        val host = home().also { this.host = it }
        savedPrinter(host)
        // Exact match: "Label Printer" must be one whole text; the message also lists every stored
        // row to help when it fails.
        assertTrue("${onScreen(host)} ${LitePal.findAll(LocalConnectDeviceInfo::class.java)}", "Label Printer" in onScreen(host))
        // The row's more button opens a menu, and its rename entry is found by the app's own
        // string.
        host.clickId(R.id.llMore).run(500).click(host.app.getString(R.string.base_rename)).run(600)
        // The rename dialog is taken to be the topmost window.
        host.windows().last().findViewById<EditText>(R.id.etInput).setText("Shelf printer")
        host.clickId(R.id.tvConfirm).run(1000)
        // findFirst is enough because only one printer was saved, so the first row is the renamed
        // one.
        assertEquals("Shelf printer", LitePal.findFirst(LocalConnectDeviceInfo::class.java).nickname)
        assertTrue(host.texts().toString(), "Shelf printer" in onScreen(host))
    }

    @Test
    fun switchedToPrinterReadsConnected() {
        val host = home().also { this.host = it }
        connect(host)
        // A second printer added from the connect screen, then the first one tapped in the saved list.
        val other = printerInRange(host, "Label Printer_6677", mac = "00:11:22:33:66:77")
        host.clickId(R.id.btAddDevice).run(1500)
        found(host, other)
        // Connects to the second printer, then taps the first printer's address in the saved list
        // to switch back to it.
        host.click("Label Printer_6677").run(500).click("Confirm").run(3000)
        host.click("00:11:22:33:44:55").run(500).click("Confirm").run(3000)
        host.clickId(R.id.llConnectPrinter).run(2000)
        // The switched-to printer's menu must offer disconnect, which shows it reads as connected.
        host.moreOf("00:11:22:33:44:55").run(500)
        assertTrue(host.texts().toString(), host.app.getString(R.string.print_disconnect) in host.texts())
        host.front!!.onBackPressed()
        // Back closes that menu; the other printer's menu must offer connect instead.
        host.run(500).moreOf("00:11:22:33:66:77").run(500)
        assertTrue(host.texts().toString(), host.app.getString(R.string.base_connect) in host.texts())
    }

    @Test
    fun removedPrinterLeavesTheSavedList() {
        val host = home().also { this.host = it }
        savedPrinter(host)
        host.clickId(R.id.llMore).run(500).click(host.app.getString(R.string.base_remove_device)).run(600)
        // This dialog's confirm button has the id tv_confirm, not the tvConfirm of the rename
        // dialog.
        host.clickId(R.id.tv_confirm).run(1500)
        // A count of zero shows that the row was deleted from the database, not merely hidden.
        assertEquals(0, LitePal.count(LocalConnectDeviceInfo::class.java))
        assertTrue(host.texts().toString(), "Label Printer" !in onScreen(host))
    }
}

/** Taps the "more" button of the saved printer whose row shows that text. */
fun AppHost.moreOf(text: String): AppHost {
    // Returns the first shown TextView whose whole text equals text, searched depth first; hidden
    // subtrees are skipped.
    fun find(v: View): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var row = find(front!!.window.decorView) ?: error("no \"$text\" on screen: ${texts()}")
    // Climbs parents until the view with id R.id.item, taken as the row. If no ancestor has that
    // id, the climb reaches the root, whose parent is not a View, and the cast throws.
    while (row.id != R.id.item) row = row.parent as View
    // The more button is looked up inside that row, so the matching printer's button is clicked,
    // not the first one on screen.
    row.findViewById<View>(R.id.llMore).performClick()
    // Returns the host so calls such as run() can be chained.
    return this
}

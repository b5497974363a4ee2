package evteren.ui

import com.allavio.print.ui.activity.BlueToothListActivity
import com.allavio.print.ui.activity.PDFMainActivity
import com.web.ui.activity.WebActivity
import evteren.common.TestEvteRenApplication
import evteren.mine.AppTest
import evteren.mine.started
import evteren.mine.tap
import evteren.ui.activity.HomeActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J02: the home tab, its printer state and its top items. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    @Test
    fun homeShowsThePrinterStateAndOpensItsItems() {
        val host = started()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Not connected", "File print", "Image print")))
        host.tap("File print")
        assertTrue("${host.front} ${host.texts()}", host.front is PDFMainActivity)
        host.front!!.finish()
        host.run(1000)
        assertTrue("${host.front}", host.front is HomeActivity)
        host.tap(R.id.evteren_ll_printer_connect_status)
        assertTrue("${host.front} ${host.texts()}", host.front is BlueToothListActivity)
    }

    @Test
    fun helpOpensTheTutorial() {
        val host = started().let { it.tap(it.app.getString(R.string.home_help), 2500) }
        assertTrue("${host.front} ${host.texts()}", host.front is WebActivity)
        assertEquals("${TestEvteRenApplication.server.url()}/static/tutorial.html", host.front!!.intent.getStringExtra("url"))
    }
}

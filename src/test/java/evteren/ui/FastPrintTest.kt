/*
 * Tests home's quick print screen in the CN region for a logged-in user whose cloud templates are
 * written straight into the test server's store. quickPrint() sets the region, creates the
 * account, stores the template rows under the user's group, logs in and opens quick print, keeping
 * the host in the field for cleanup. Each test then drives the screen and checks either the
 * printer helper's job count or the server's "templates" rows, where "fast" = 1 marks a template
 * as tagged for quick print.
 */
package evteren.ui

import NorneZo.HPRTPrinterHelper
import com.allavio.print.found
import com.allavio.print.leave
import com.allavio.print.printerInRange
import com.allavio.print.ui.activity.BlueToothListActivity
import com.allavio.provider.common.App
import com.google.gson.JsonObject
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import evteren.AppHost
import evteren.mine.AppTest
import evteren.mine.account
import evteren.mine.labelFile
import evteren.mine.logIn
import evteren.mine.picture
import evteren.mine.serverFile
import evteren.mine.shows
import evteren.mine.started
import evteren.mine.store
import evteren.mine.stored
import evteren.mine.tap
import evteren.ui.activity.FastPrintActivity
import com.allavio.template.ui.activity.TemplateConsumerActivity
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quick print (CN region, logged in) of the cloud templates the user tagged for it. */
@RunWith(RobolectricTestRunner::class)
class FastPrintTest : AppTest() {
    /**
     * Set by quickPrint as soon as the app has started, so cleanup reaches it even when a later
     * step fails; stays null if quickPrint failed earlier.
     */
    private var host: AppHost? = null

    /**
     * Runs after every test: disconnects and puts App.isCN back to false, since the region is
     * shared state read by tests that run later in the same process.
     */
    @After
    fun back() {
        leave(host)
        App.isCN.value = false
    }

    @Test
    fun theChosenTemplateIsPrinted() {
        val host = quickPrint("wes@example.com", "Price tag")
        val screen = host.front!!
        val device = printerInRange(host, "Label Printer_4455")
        // No printer yet: the print opens the printer search, where the user connects one, and prints again.
        host.tap(R.id.appCompatButton, 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is BlueToothListActivity)
        found(host, device)
        host.tap("Label Printer_4455", 3000)
        // Backs out one screen at a time, letting the host run after each, until the same quick
        // print activity seen before the first print is in front again.
        while (host.front != screen) host.front!!.onBackPressed().also { host.run(500) }
        // Counting jobs just before the second print makes the check need exactly one new job,
        // whatever earlier tests printed.
        val before = HPRTPrinterHelper.printedJobs().size
        host.tap(R.id.appCompatButton, 4000)
        assertEquals(host.texts().toString(), before + 1, HPRTPrinterHelper.printedJobs().size)
    }

    @Test
    fun batchModeIsForVipOnly() {
        val host = quickPrint("xan@example.com", "Price tag")
        host.tap(host.app.getString(R.string.template_batch_print), 1000)
        // A new account is not VIP, so the batch tap shows only the upgrade prompt.
        assertTrue(host.texts().toString(), host.shows("Upgrade to VIP for more services"))
    }

    @Test
    fun templateAddedFromTheCloudListJoinsIt() {
        // "Shelf label" is stored but not tagged, so before the add it is in the cloud list only.
        val host = quickPrint("yan@example.com", "Price tag", "Shelf label")
        // The add button ends the list.
        host.front!!.findViewById<RecyclerView>(R.id.rvFastPrintList).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        host.run(300).tap(host.app.getString(R.string.base_add_new), 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is TemplateConsumerActivity)
        host.tap("Shelf label", 500).tap(host.app.getString(R.string.base_confirm), 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is FastPrintActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Price tag", "Shelf label")))
        // The ?. lets rows without a "fast" property count as untagged; exactly one "Shelf label"
        // row must now be tagged.
        assertEquals(1, stored("templates").count { it.get("fast")?.asInt == 1 && it.get("name").asString == "Shelf label" })
    }

    @Test
    fun templateTakenOffInTheCloudListLeavesIt() {
        val host = quickPrint("zia@example.com", "Price tag")
        host.front!!.findViewById<RecyclerView>(R.id.rvFastPrintList).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        host.run(300).tap(host.app.getString(R.string.base_add_new), 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is TemplateConsumerActivity)
        // Tapping the already tagged "Price tag" in the cloud list and confirming takes the tag
        // off.
        host.tap("Price tag", 500).tap(host.app.getString(R.string.base_confirm), 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is FastPrintActivity)
        // The list is empty: its add button shows in place of the rows.
        assertTrue(host.texts().toString(), host.front!!.findViewById<View>(R.id.addTemplate).isShown)
        val uid = stored("users").single { it.get("email")?.asString == "zia@example.com" }.get("userId").asString
        // Counts only this user's rows, so templates of other test accounts don't matter.
        assertEquals(0, stored("templates").count { it.get("user_id")?.asString == uid && it.get("fast")?.asInt == 1 })
    }

    /**
     * A user with a cloud template tagged for quick print (and [others] not tagged), logged in; home's quick print
     * opened (CN region).
     */
    private fun quickPrint(email: String, template: String, vararg others: String): AppHost {
        // Set before the account is made and the app starts, so the app runs in CN mode from its
        // first screen.
        App.isCN.value = true
        account(email, "pass-fast")
        val uid = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
        // The new account must own exactly one group; single() fails otherwise, and that group
        // becomes every stored template's parent.
        val group = stored("groups").single { it.get("user_id")?.asString == uid }.get("id").asInt
        // For quickPrint(email, "Price tag", "Shelf label") two rows are stored, and only "Price
        // tag" gets fast = 1 and a fast_time.
        for (name in listOf(template) + others) store("templates", JsonObject().apply {
            addProperty("user_id", uid); addProperty("parent_id", group); addProperty("update_time", "2024-01-01 00:00:00")
            addProperty("name", name); addProperty("width", "40"); addProperty("height", "30")
            // serverFile stores the label built by labelFile under t/<uid>/<name>.tprt, and its
            // return value is saved as the row's file_web; the preview picture goes the same way
            // into image_address.
            addProperty("file_web", serverFile("t/$uid/$name.tprt", labelFile(name)))
            addProperty("image_address", serverFile("t/$uid/$name.png", picture()))
            if (name == template) { addProperty("fast", 1); addProperty("fast_time", "2024-01-01 00:00:00") }
        })
        val host = started().logIn(email, "pass-fast").also { this.host = it }
        // The quick print entry on home is found by the text of the string resource
        // user_account_vip_right_5.
        host.tap(R.id.ll_tab_home, 1000).tap(host.app.getString(R.string.user_account_vip_right_5), 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is FastPrintActivity)
        // The tagged template is listed.
        assertTrue(host.texts().toString(), template in host.texts())
        return host
    }
}

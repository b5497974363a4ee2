/*
 * Tests the home tab: its printer state and entries, the help page, the recent templates list, and
 * the video guide shown after a printer connects. Some tests change shared state: the test
 * server's ad list, SharedPreferences keys, files under the app's root files dir and the
 * recent-use database. The server's content is reached by reflection on its private "content"
 * field and that object's private json(String) method. The video guide test adds an ad to the
 * returned object and removes it again in finally.
 */
package evteren.ui

import android.view.View
import android.view.ViewGroup
import com.allavio.print.connect
import com.allavio.print.leave
import com.allavio.base.utils.AppUtils
import com.allavio.edit.newLabel
import com.allavio.edit.typeContent
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.template.saved
import com.allavio.print.ui.activity.BlueToothListActivity
import com.allavio.print.ui.activity.PDFMainActivity
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.web.ui.activity.WebActivity
import evteren.AppHost
import evteren.common.TestEvteRenApplication
import evteren.mine.AppTest
import evteren.mine.account
import evteren.mine.logIn
import evteren.mine.started
import evteren.mine.tap
import evteren.mine.type
import evteren.ui.activity.HomeActivity
import evteren.ui.dialog.VideoGuideDialog
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The home tab, its printer state, its top items and a connected printer's video guide. */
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
        // The finished PDF screen must leave home in front before the printer status view can be
        // tapped.
        assertTrue("${host.front}", host.front is HomeActivity)
        host.tap(R.id.evteren_ll_printer_connect_status)
        assertTrue("${host.front} ${host.texts()}", host.front is BlueToothListActivity)
    }

    @Test
    fun connectedPrinterShowsItsVideoGuide() {
        val server = TestEvteRenApplication.server
        val content = server.javaClass.getDeclaredField("content").apply { isAccessible = true }.get(server)
        val ads = (content.javaClass.getDeclaredMethod("json", String::class.java).apply { isAccessible = true }
            .invoke(content, "content") as JsonObject).getAsJsonArray("ads")
        // The server has a video guide (ad type 4) for every printer while this test runs.
        val guide = JsonParser.parseString("""{"id": 41, "a_type": 4, "location": "", "name": "Video guide",
            "file": "${server.url()}/static/ad.png", "url": "", "type": 4}""")
        // Added before the app starts, so the guide is already in the ad list when the app first
        // asks the server for ads.
        ads.add(guide)
        // The guide shows once per printer: what an earlier test in this process saved goes.
        SPUtils.getInstance().all.keys.filter { it.startsWith("show_VideoGuide_") }.forEach { SPUtils.getInstance().remove(it) }
        // Declared outside try so finally can call leave() even when started() or logIn() throws,
        // in which case it is still null.
        var host: AppHost? = null
        try {
            host = started().logIn(account("vid@example.com", "pass-vid"), "pass-vid")
            connect(host)
            // At most three back presses, each followed by a run, to get from whatever connect()
            // left in front back to home; the assertion below fails if that was not enough.
            repeat(3) { if (host.front !is HomeActivity) host.front!!.onBackPressed().also { host.run(1500) } }
            assertTrue("${host.front}", host.front is HomeActivity)
            // Walks the view tree depth first: a view passes only if it is shown and is either a
            // VideoGuideDialog or a ViewGroup with such a child somewhere below, so a guide that
            // is attached but hidden does not count.
            fun shown(v: View): Boolean = v.isShown && (v is VideoGuideDialog || v is ViewGroup && (0 until v.childCount).any { shown(v.getChildAt(it)) })
            assertTrue(host.texts().toString(), shown(host.front!!.window.decorView))
        } finally {
            ads.remove(guide)
            leave(host)
        }
    }

    @Test
    fun helpOpensTheTutorial() {
        val host = started().let { it.tap(it.app.getString(R.string.home_help), 2500) }
        assertTrue("${host.front} ${host.texts()}", host.front is WebActivity)
        // The tutorial address is the test server's address plus /static/tutorial.html.
        assertEquals("${TestEvteRenApplication.server.url()}/static/tutorial.html", host.front!!.intent.getStringExtra("url"))
    }

    @Test
    fun aRecentTemplateRenamedToItsOwnNameIsKept() {
        // A label saved on this phone before, listed among the recent templates as the editor lists it.
        saved("Shelf")
        // This is the path the recent row records; after the rename the test checks that the file
        // still exists.
        val file = File(AppUtils.getRootFilesDir("template/local/file"), "Shelf.tprt")
        RecentlyUseInfo().apply {
            name = "Shelf"
            dataType = 1
            url = file.absolutePath
            localUrl = file.name
            imageUrl = File(AppUtils.getRootFilesDir("template/local/image"), "Shelf").absolutePath
            localImageUrl = "Shelf"
            // The current time as update time keeps the row among the recent entries home lists.
            updateTime = System.currentTimeMillis()
            width = 40f
            height = 30f
        }.save()
        val host = started()
        assertTrue(host.texts().toString(), "Shelf" in host.texts())
        host.tap(R.id.home_rv_history_more, 1000).tap("Rename", 1000)
        // Renaming to the same name, "Shelf": the file must still exist afterwards and the name
        // must still be listed.
        host.type(R.id.etInput, "Shelf").tap("Confirm", 2000)
        assertTrue(file.exists())
        assertTrue(host.texts().toString(), "Shelf" in host.texts())
    }

    @Test
    fun aRecentDatabaseLabelIsCopied() {
        // A label kept in the label database: the editor's "Save as history" (shown once the label
        // settings' title was tapped).
        val host = started()
        val edit = host.newLabel(home = host.front as HomeActivity)
        host.click(edit.getString(R.string.edit_menu_text)).run(500).typeContent("Lot 7")
        // The bottom settings open first; the tap on their title is what makes "Save as history"
        // appear, per the comment above.
        host.tap(R.id.edit_tv_bottom_settings).tap(R.id.edit_tv_label_setting_title, 500)
        host.front!!.finish()
        host.run(1000).tap(R.id.edit_iv_toolbar_more, 500).tap("Save as history", 2000)
        edit.finish()
        val name = host.run(2000).app.getString(R.string.base_create_label_new)
        // Exactly one listed text begins with the default new-label name, so the saved label shows
        // up once.
        assertEquals(host.texts().toString(), listOf(name), host.texts().filter { it.startsWith(name) })
        // With the default name N, the copy is listed as N_1 next to N.
        host.tap(R.id.home_rv_history_more, 1000).tap("Copy", 1000).tap("Confirm", 2000)
        assertTrue(host.texts().toString(), "${name}_1" in host.texts() && name in host.texts())
    }
}

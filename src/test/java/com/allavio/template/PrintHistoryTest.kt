/*
 * Tests the print history tab against the records the server keeps per user. The printed helper
 * posts the same record a print sends, for the logged-in user, so a login must come first;
 * historyTab then opens "my templates" and its third tab. One test checks the copy total, deleting
 * a record on both server and screen, and reopening a record in the editor; the other turns cloud
 * history on and checks the user's server flag and the local preference.
 */
package com.allavio.template

import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.provider.common.App
import com.blankj.utilcode.util.SPUtils
import evteren.AppHost
import evteren.common.TestEvteRenApplication
import evteren.mine.account
import evteren.mine.logIn
import evteren.mine.stored
import evteren.mine.tap
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Print history, in "my templates" (home "+" menu, "Enter my template"), its third tab; kept on the server for the user. */
@RunWith(RobolectricTestRunner::class)
class PrintHistoryTest : TemplateTest() {
    /** A label the user printed before (on any phone): the record a print sends. */
    private fun printed(name: String, copies: Int) {
        // Every record points at the same library file and image, so reopening any record loads
        // that label.
        val base = TestEvteRenApplication.server.url() + "/static/library/"
        // print_num goes as a string; the tab adds the copies up, so 3 for Crate and 2 for Shelf
        // show as Total: 5.
        api("/api/tem.app_public/printHistoryNewAdd", "user_id" to App.userEntity.value!!.userId, "name" to name,
            "width" to "40", "height" to "30", "print_num" to "$copies", "tmp_id" to name,
            "file_web" to base + "5001.tprt", "image_address" to base + "5001.png")
    }

    /**
     * The third tab is tapped by the label it shows, "Unlimited recognition".
     */
    private fun historyTab(host: AppHost): AppHost =
        host.plusMenu("Enter my template").run(2000).click("Unlimited recognition").run(2000)

    @Test
    fun historyShowsThePrintsAndTheirTotalDeletesOneAndReopensAnother() {
        val host = home().logIn(account("hugo@example.com", "secret1"), "secret1")
        printed("Crate", 3)
        printed("Shelf", 2)
        historyTab(host)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Total: 5", "Shelf", "Number of copies: 2")))

        host.click("Shelf").run(500).click("Delete").run(500).click("Confirm").run(2000)
        // The delete must reach the server's history store, not only the list on screen.
        assertTrue(stored("history").none { it.get("name").asString == "Shelf" })
        assertTrue(host.texts().toString(), "Shelf" !in host.texts())

        host.click("Crate").run(500).click("Edit").run(3000)
        assertTrue("${host.front} ${host.texts()}", host.front is EditActivity)
        // The editor opens at the record's width of 40.
        assertEquals(40f, (host.front as EditActivity).editorPanel.attribute.width, 0.01f)
    }

    @Test
    fun cloudHistoryIsTurnedOnForTheUser() {
        val email = account("ida@example.com", "secret1")
        val host = historyTab(home().logIn(email, "secret1"))
        host.tap(R.id.tvOpenHistory, 2000)
        val user = stored("users").single { it.get("email")?.asString == email }
        // is_pr_ws set to 1 on the user's server record marks cloud history as on.
        assertEquals(1, user.get("is_pr_ws").asInt)
        assertTrue(SPUtils.getInstance().getBoolean("openHistory", false))
        // The preference outlives the test, so it is set back to false for the tests that follow.
        SPUtils.getInstance().put("openHistory", false)
    }
}

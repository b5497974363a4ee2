/*
 * Tests invitations. A link is modelled as started() with the extras "tbi_app_id" and
 * "tbi_invite_code", and while logged out it must lead to the login screen. The daily invitation
 * dialog is driven by the test server's "invite" entry, which the daily test edits by reflection
 * and sets back in finally.
 */
package evteren.ui

import com.allavio.edit.close
import com.google.gson.JsonObject
import evteren.common.TestEvteRenApplication.Companion.server
import evteren.AppHost
import evteren.mine.AppTest
import evteren.mine.freshInstall
import evteren.mine.account
import evteren.mine.logIn
import evteren.mine.shows
import evteren.mine.started
import evteren.mine.tap
import evteren.mine.ui.account.login.AccountLoginActivity
import evteren.ui.activity.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An invitation link opens the app with its mini-program and code; it needs a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class InviteTest : AppTest() {
    @Test
    fun linkWhileLoggedOutAsksToLogInFirst() {
        val host = started(mapOf("tbi_app_id" to "__UNI__LABELS", "tbi_invite_code" to "INV-42"))
        // Logged out, the link first shows a "Tip" dialog; its Confirm leads to login.
        assertTrue(host.texts().toString(), host.shows("Tip"))
        host.tap("Confirm", 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is AccountLoginActivity)
    }

    @Test
    fun dailyInvitationShowsOnceADay() {
        val content = server.javaClass.getDeclaredField("content").apply { isAccessible = true }.get(server)
        val invite = (content.javaClass.getDeclaredMethod("json", String::class.java).apply { isAccessible = true }
            .invoke(content, "content") as JsonObject).getAsJsonObject("invite")
        invite.addProperty("app_id", "__UNI__SHOP")
        invite.addProperty("remark", "Invite a friend today")
        try {
            // The first start only logs the account in and closes, so the account and session
            // exist before the restarts below.
            started().logIn(account("ivo@example.com", "secret1"), "secret1").close()
            // The next start that day shows the invitation; after Confirm, a later start doesn't.
            freshInstall()
            // Started directly with AppHost rather than started(), and given time for the
            // invitation to arrive.
            val host = AppHost().launch().run(4000)
            assertTrue(host.texts().toString(), host.shows("Invite a friend today"))
            host.tap("Confirm").close()
            freshInstall()
            // A second start the same day must land on home without the invitation's remark.
            val later = AppHost().launch().run(4000)
            assertTrue("${later.front}", later.front is HomeActivity)
            assertFalse(later.texts().toString(), later.shows("Invite a friend today"))
            later.close()
        } finally {
            invite.addProperty("app_id", "")
            invite.addProperty("remark", "")
        }
    }
}

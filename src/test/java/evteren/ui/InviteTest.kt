package evteren.ui

import evteren.mine.AppTest
import evteren.mine.shows
import evteren.mine.started
import evteren.mine.tap
import evteren.mine.ui.account.login.AccountLoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J58: an invitation link opens the app with its mini-program and code; it needs a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class InviteTest : AppTest() {
    @Test
    fun linkWhileLoggedOutAsksToLogInFirst() {
        val host = started(mapOf("tbi_app_id" to "__UNI__LABELS", "tbi_invite_code" to "INV-42"))
        assertTrue(host.texts().toString(), host.shows("Tip"))
        host.tap("Confirm", 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is AccountLoginActivity)
    }
}

/*
 * Tests changing the nickname on the account page that the Me tab's name opens. A registered user
 * logs in, types the nickname into the dialog and confirms. The test then checks the server's user
 * row and the screen.
 */
package evteren.mine

import com.allavio.provider.common.App
import evteren.mine.ui.account.manage.AccountManageActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account profile, from the Me tab's name. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {
    @Test
    fun nicknameChangeIsStoredAndShown() {
        val email = account("dee@example.com", "pass-dee")
        val host = started().logIn(email, "pass-dee").tap(R.id.tvName, 2000)
        assertTrue("${host.front} ${host.texts()}", host.front is AccountManageActivity)
        host.tap(R.id.ll_ope_nick_name, 800).type(R.id.et_input, "Dee").tap("Confirm", 3000)
        // The nickname is read back from the server's user row, found by email.
        assertEquals("Dee", stored("users").single { it.get("email")?.asString == email }.get("nickName").asString)
        assertTrue(host.texts().toString(), host.shows("Dee"))
    }
}

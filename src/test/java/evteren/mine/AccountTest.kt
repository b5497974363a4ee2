/*
 * Walks the Me tab's account screens against the test server. Codes the server sends are read back
 * with server.lastCode, and its stored users with stored("users"). Tests that only need a user
 * make one up front with account, while registerThenLogInShowsTheUser registers through the
 * screens. The checks look at three places: the activity in front, App.userEntity for the
 * logged-in user, and the server's stored rows.
 */
package evteren.mine

import evteren.AppHost
import evteren.common.TestEvteRenApplication.Companion.server
import evteren.mine.ui.account.bind.AccountBindActivity
import evteren.mine.ui.account.forget.AccountForgetActivity
import evteren.mine.ui.account.login.AccountLoginActivity
import evteren.mine.ui.account.logout.AccountLogoutActivity
import evteren.mine.ui.account.manage.AccountManageActivity
import evteren.mine.utils.UserPrefs
import evteren.mine.ui.account.register.AccountRegisterActivity
import evteren.ui.activity.HomeActivity
import com.allavio.provider.common.App
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Register, log in, reset the password, change the account's phone, log out and delete the account, from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {
    @Test
    fun registerThenLogInShowsTheUser() {
        // With no one logged in, tapping the avatar opens the login screen.
        val host = started().tap("Me").tap(R.id.ivAvatar, 2000)
        assertTrue("${host.front} ${host.texts()}", host.front is AccountLoginActivity)
        val login = host.front!!
        host.tap(R.id.tv_register)
        assertTrue("${host.front} ${host.texts()}", host.front is AccountRegisterActivity)
        val email = "ann@example.com"
        host.forResult(login) {
            type(R.id.et_account, email).tap(R.id.tv_code, 2000)
            // A code has to be requested with tv_code before lastCode has one to return; the !!
            // fails the test when none was sent.
            type(R.id.et_code, server.lastCode(email)!!).type(R.id.et_password, "secret1")
            tap(R.id.iv_policy, 300).tap(R.id.tv_register, 3000)
        }
        // Checked in the server's store, so the account exists there and not only in the app.
        assertTrue(stored("users").any { it.get("email")?.asString == email })
        assertTrue("${host.front} ${host.texts()}", host.front is HomeActivity)

        host.logIn(email, "secret1")
        assertTrue("${host.front} ${host.texts()}", host.front is HomeActivity)
        assertEquals(email, App.userEntity.value?.email)
    }

    @Test
    fun theSavedLoginComesBackAtTheNextStart() {
        val email = account("gil@example.com", "pass-gil")
        started().logIn(email, "pass-gil")
        // The user is expected back after a new launch with no login step, so it has to come from
        // what the earlier login saved.
        freshInstall()
        AppHost().launch().run(4000)
        assertEquals(email, App.userEntity.value?.email)
    }

    @Test
    fun resetPasswordThenLogInWithTheNewOne() {
        val email = account("bob@example.com", "old-pass")
        val host = started().tap("Me").tap(R.id.ivAvatar, 2000).tap(R.id.tv_forget)
        assertTrue("${host.front} ${host.texts()}", host.front is AccountForgetActivity)
        host.type(R.id.et_account, email).tap(R.id.tv_code, 2000)
        // The reset replaces old-pass, and the login below uses only new-pass.
        host.type(R.id.et_code, server.lastCode(email)!!).type(R.id.et_password, "new-pass").tap(R.id.tv_reset, 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is AccountLoginActivity)
        host.type(R.id.et_account, email).type(R.id.et_password, "new-pass").tap(R.id.tv_login, 3000)
        assertEquals(email, App.userEntity.value?.email)
    }

    /** System back on forget-password, with nothing reset, leaves the login screen open and no one logged in. */
    @Test
    fun backFromForgetPasswordKeepsTheLoginScreen() {
        val host = started().tap("Me").tap(R.id.ivAvatar, 2000)
        val login = host.front!!
        host.tap(R.id.tv_forget)
        assertTrue("${host.front} ${host.texts()}", host.front is AccountForgetActivity)
        host.forResult(login) { front!!.onBackPressed(); run(1000) }
        assertTrue("${host.front} ${host.texts()}", host.front is AccountLoginActivity)
        // Leaving the forget screen sets no user.
        assertEquals(null, App.userEntity.value)
    }

    /** A code asked for on the register screen, which is left before the countdown ends, leaves the reset's code button free. */
    @Test
    fun leavingTheRegisterScreenFreesTheCodeButton() {
        val email = account("codewait@example.com", "pass-wait")
        val host = started().tap("Me").tap(R.id.ivAvatar, 2000).tap(R.id.tv_register)
        // The code request starts the register screen's countdown, and iv_back leaves the screen
        // before it ends.
        host.type(R.id.et_account, "codeleft@example.com").tap(R.id.tv_code, 2000).tap(R.id.iv_back)
        host.tap(R.id.tv_forget).type(R.id.et_account, email).tap("Account get code", 2000)
        // A non-null code for the second email shows that the forget screen's button sent its
        // request after the register screen was left.
        assertTrue(host.texts().toString(), server.lastCode(email) != null)
    }

    @Test
    fun wrongPasswordShowsTheServersAnswer() {
        val email = account("cid@example.com", "right-pass")
        val host = started().logIn(email, "wrong-pass")
        assertTrue("${host.front} ${host.texts()}", host.front is AccountLoginActivity)
        // The login screen stays in front and shows the server's refusal text, and no user is set.
        assertTrue(host.texts().toString(), host.shows("wrong account or password"))
        assertEquals(null, App.userEntity.value)
    }

    @Test
    fun logOutFromSettingsEndsTheSession() {
        val email = account("eve@example.com", "pass-eve")
        val host = started().logIn(email, "pass-eve").tap(R.id.tvOpeSettings).tap("Log out")
        assertTrue("${host.front} ${host.texts()}", host.front is HomeActivity)
        assertEquals(null, App.userEntity.value)
        // The stored token reads empty after logout, and orEmpty counts a null token the same way.
        assertEquals("", UserPrefs.readUserInfo().token.orEmpty())
    }

    @Test
    fun deletingTheAccountWithItsCodeRemovesIt() {
        val email = account("fay@example.com", "pass-fay")
        val host = started().logIn(email, "pass-fay").tap(R.id.tvOpeSettings).tap("Delete account")
        assertTrue("${host.front} ${host.texts()}", host.front is AccountLogoutActivity)
        host.type(R.id.et_account, email).tap(R.id.tv_code, 2000)
        host.type(R.id.et_code, server.lastCode(email)!!).tap(R.id.iv_select_read_logout_policy, 300)
        // tv_logout brings up a confirmation, and the account is removed only after "Confirm".
        host.tap(R.id.tv_logout, 800).tap("Confirm", 3000)
        assertTrue(host.texts().toString(), stored("users").none { it.get("email")?.asString == email })
        assertTrue("${host.front} ${host.texts()}", host.front is AccountLoginActivity)
        assertEquals(null, App.userEntity.value)
        // Back on the Me tab, no one is logged in.
        repeat(3) { if (host.front !is HomeActivity) host.front!!.finish().also { host.run(800) } }
        assertTrue("${host.front} ${host.texts()}", host.front is HomeActivity && !host.shows(email))
    }

    /** The account row binds a new phone number, after the picture captcha and the code sent to it. */
    @Test
    fun accountRowBindsANewPhone() {
        val email = account("hua@example.com", "pass-hua")
        val host = started().logIn(email, "pass-hua").tap(R.id.ivAvatar, 2000)
        assertTrue("${host.front} ${host.texts()}", host.front is AccountManageActivity)
        host.tap(R.id.ll_account, 1500)
        assertTrue("${host.front} ${host.texts()}", host.front is AccountBindActivity)
        val phone = "13800138000"
        @Suppress("UNCHECKED_CAST")
        val captchas = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server).let {
            it.javaClass.getDeclaredField("captchas").apply { isAccessible = true }.get(it) as Map<String, String>
        }
        // Records the keys present before the request, so the single new key after tv_code is this
        // bind's captcha; single fails if none or more than one appeared.
        val before = captchas.keys.toSet()
        host.type(R.id.et_account, phone).tap(R.id.tv_code, 2000)
        host.type(R.id.edit_text, captchas.getValue((captchas.keys - before).single())).tap(R.id.sure, 2000)
        host.type(R.id.et_code, server.lastCode(phone)!!).tap(R.id.tv_bind, 3000)
        // The new phone is checked both in the server row found by email and in App.userEntity.
        assertEquals(phone, stored("users").single { it.get("email")?.asString == email }.get("telephone").asString)
        assertEquals(phone, App.userEntity.value?.telephone)
        assertTrue("${host.front} ${host.texts()}", host.front is AccountManageActivity)
    }
}

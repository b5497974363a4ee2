/*
 * Checks the Me tab's app centre against the test server's app list. Each test starts the app with
 * started(), taps by visible text or view id, and then inspects what the app handed on: a started
 * intent, a log message, or the front activity's extras. Only the self-repair test logs a fresh
 * account in, since the token checked there belongs to a logged-in user.
 */
package evteren.ui

import com.allavio.edit.close
import android.content.Intent
import evteren.common.TestEvteRenApplication.Companion.server
import com.web.ui.activity.WebActivity
import evteren.mine.AppTest
import evteren.mine.account
import evteren.mine.logIn
import evteren.mine.shows
import evteren.mine.started
import evteren.mine.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import hprt.com.evteren.R

/** The app centre, on the Me tab outside the CN region: the server's apps, a web app opens in the browser. */
@RunWith(RobolectricTestRunner::class)
class AppCentreTest : AppTest() {
    @Test
    fun appListShowsTheServersAppsAndOpensALink() {
        val host = started().tap("Me", 2500)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Tools", "Label tools")))
        host.tap("Label tools", 0)
        // Robolectric hands back the next intent the app started and not yet read; if the tap
        // started nothing this is null and the next line throws instead of failing an assertion.
        val browser = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The expected link is the test server's own address plus the item's path, so the check
        // holds whatever port the server runs on.
        assertEquals(server.url() + "/static/ad.png", browser.dataString)
    }

    @Test
    fun aMiniProgramItemHandsTheServersPackageOn() {
        val host = started().tap("Me", 2500)
        host.tap("Label shop", 2000)
        // The hand-off is seen only in the log: exactly one message under tag "TAG" must start
        // with "wgtUrl:", and single() fails on none or several.
        val update = ShadowLog.getLogsForTag("TAG").map { it.msg }.single { it.startsWith("wgtUrl:") }
        // The URL's file is __UNI__SHOP_101.wgt, while the name and key drop the _101 part: name
        // __UNI__SHOP.wgt, key __UNI__SHOP.
        assertEquals("wgtUrl:${server.url()}/static/__UNI__SHOP_101.wgt wgtName:__UNI__SHOP.wgt wgtKey:__UNI__SHOP", update)
        host.close()
    }

    @Test
    fun selfRepairOpensItsPageWithTheUsersToken() {
        val host = started().logIn(account("rey@example.com", "secret1"), "secret1")
        host.tap(R.id.llOpeAutoRepair, 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is WebActivity && !host.shows("Title is Empty"))
        assertEquals(host.app.getString(R.string.user_mine_ope_self_repair), host.front!!.intent.getStringExtra("url_name"))
        // Only the presence of a token parameter is checked, not its value.
        assertTrue(host.front!!.intent.getStringExtra("url")!!.contains("token="))
        host.close()
    }
}

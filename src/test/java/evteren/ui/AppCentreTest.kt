package evteren.ui

import android.content.Intent
import evteren.common.TestEvteRenApplication.Companion.server
import evteren.mine.AppTest
import evteren.mine.started
import evteren.mine.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J57: the app centre, on the Me tab outside the CN region: the server's apps, a web app opens in the browser. */
@RunWith(RobolectricTestRunner::class)
class AppCentreTest : AppTest() {
    @Test
    fun appListShowsTheServersAppsAndOpensALink() {
        val host = started().tap("Me", 2500)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Tools", "Label tools")))
        host.tap("Label tools", 0)
        val browser = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(server.url() + "/static/ad.png", browser.dataString)
    }
}

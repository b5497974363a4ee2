/*
 * Starts the app through AppHost from the launcher activity and follows the consent choice on the
 * splash screen. Agreeing leads to HomeActivity, with its bottom bar shown and an operation pager
 * of three pages. Cancelling makes the app exit, which a temporary SecurityManager turns into a
 * SecurityException, so the test can then check that the splash is finishing.
 */
package evteren

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import evteren.ui.activity.HomeActivity
import evteren.ui.splash.main.SplashActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program from its start (Application, splash, consent) to the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun consentGivenReachesHomeWithItsTabs() {
        val host = AppHost().launch().run(500)
        assertTrue(host.front is SplashActivity)
        host.click("Agree").run(4000)
        val home = host.front as? HomeActivity ?: error("${host.front} in front: ${host.texts()}")
        assertTrue(home.findViewById<View>(R.id.evteren_bnb_bottom_bar).isShown)
        assertEquals(3, home.findViewById<ViewPager2>(R.id.evteren_vp_operation).adapter!!.itemCount)
    }

    @Test
    fun decliningConsentLeavesTheApp() {
        val host = AppHost().launch().run(500)
        // Kept before the click, because run drops a finishing activity from the host's stack and
        // front would no longer return it.
        val splash = host.front!!
        // The app leaves by finishing its activities and ending the process; the exit is caught here.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { host.click("Cancel").run(1000) }
        } finally {
            // Reset in finally, so the refusing manager does not outlive this test even when the
            // assertion fails.
            System.setSecurityManager(null)
        }
        assertTrue(splash.isFinishing)
    }
}

/*
 * Simulates an uncaught exception with CustomActivityOnCrash installed, then checks the
 * ErrorActivity that follows: its log copies to the clipboard, and its confirm leads back to
 * SplashActivity. Both the crash handler and the restart end the process. exiting therefore swaps
 * in a SecurityManager whose checkExit throws, turning System.exit into the SecurityException the
 * test expects. closeApp puts back the default handler that was captured when the test was built.
 */
package com.evbelor.lib.mvvm.error

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import com.allavio.provider.AppState
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import evteren.AppHost
import evteren.ui.activity.HomeActivity
import evteren.ui.splash.main.SplashActivity
import hprt.com.evteren.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A crash brings up the error page, whose log can be copied and whose restart goes back to the splash. */
@RunWith(RobolectricTestRunner::class)
class CrashRecoveryTest {
    private lateinit var host: AppHost
    /**
     * Read when the test instance is built, before install replaces it, so closeApp can restore it
     * for later tests.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun freshApp() = AppState.fresh()

    @After
    fun closeApp() {
        if (::host.isInitialized) repeat(20) { host.front?.finish(); host.run(50) }
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    /** Runs [block], in which the app ends its process; the exit is caught here. */
    private fun exiting(block: () -> Unit) {
        // The empty checkPermission lets every other check pass, so only the exit is refused.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { block() }
        } finally {
            // Runs in finally, so the refusing manager is removed even when block does not throw
            // as expected.
            System.setSecurityManager(null)
        }
    }

    @Test
    fun crashShowsTheErrorPageItsLogCopiesAndRestartGoesToTheSplash() {
        // The crash handler is installed once per process; here it is installed for this test's app.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Installed on the application that Robolectric built for this test.
        CustomActivityOnCrash.install(RuntimeEnvironment.getApplication())
        host = AppHost().launch().run(500).click("Agree").run(4000)
        assertTrue("${host.front}", host.front is HomeActivity)

        exiting {
            // Calls the installed handler directly, naming the main looper's thread as the one
            // that threw. The handler ends by exiting, which exiting turns into the expected
            // exception.
            Thread.getDefaultUncaughtExceptionHandler()!!
                .uncaughtException(Looper.getMainLooper().thread, IllegalStateException("label went wrong"))
        }
        host.run(500)
        assertTrue("${host.front}", host.front is ErrorActivity)

        host.click("Copy").run(500)
        host.front!!.window.decorView.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied log must contain the exception's class and message as the handler received
        // them.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("IllegalStateException: label went wrong"))

        host.click("Cancel").run(300)
        // Confirm restarts the app, which ends the process. The splash is looked for only after
        // the looper has run.
        exiting { host.click("Confirm") }
        host.run(500)
        assertTrue("${host.front}", host.front is SplashActivity)
    }
}

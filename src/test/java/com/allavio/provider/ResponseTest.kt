/*
 * Runs the reply wrapper through the app's network layer against the test backend. One test
 * launches the whole app with a login the backend rejects, and expects the home screen to ask for
 * a new login and the user to be cleared. The other test calls ApiService from Koin directly and
 * follows its doSuccess and doError chain. AppState.fresh() runs before each test, and any
 * activities left open are finished after it.
 */
package com.allavio.provider

import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import com.allavio.provider.model.remote.service.ApiService
import evteren.AppHost
import evteren.ui.activity.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** The reply wrapper through the app's own network layer against the backend stand-in: 200 success, other codes errors, 201 lost login. */
@RunWith(RobolectricTestRunner::class)
class ResponseTest {
    /**
     * lateinit, so closeApp first checks isInitialized, because the direct API test never launches
     * the app.
     */
    private lateinit var host: AppHost

    /** The app's activities close, so the next test's screens don't meet this one's observers. */
    @Before
    fun freshApp() = AppState.fresh()

    @After
    fun closeApp() {
        // Finishes the front activity up to 20 times, with 50 ms between finishes so that the
        // activity beneath comes to the front; once front is null the loop does nothing more.
        if (::host.isInitialized) repeat(20) { host.front?.finish(); host.run(50) }
    }

    @Test
    fun lostLoginLogsTheUserOutAndAsksToLogInAgain() {
        // A login the backend no longer knows (its token is stale).
        App.userEntity.value = UserInfo().apply { userId = "1"; token = "stale"; loginToken = "stale" }
        // Agree is tapped, then 5 s pass while the start-up requests meet the stale token.
        host = AppHost().launch().run(500).click("Agree").run(5000)
        assertTrue("${host.front}", host.front is HomeActivity)
        assertTrue(host.texts().toString(), host.texts().contains("Please log in again"))
        // A null userEntity means the app logged the user out.
        assertNull(App.userEntity.value)
    }

    @Test
    fun successHandsOnTheDataAndAnErrorTheServersMessage() {
        val api: ApiService = KoinJavaComponent.get(ApiService::class.java)
        runBlocking {
            // The starting values -1 and null let the assertions tell whether each callback ran.
            var banners = -1
            var error: String? = null
            api.getBannerData(BusinessRequestMap.create("user_id" to "", "key" to "Home_Banner", "type" to 1))
                .doSuccess { banners = it!!.dataList.size }.doError { error = it }
            // The Home_Banner key is expected to return exactly one banner.
            assertEquals(1, banners)
            assertNull(error)

            var succeeded = false
            api.getBannerData(BusinessRequestMap.create("user_id" to "", "key" to "Nowhere", "type" to 1))
                .doSuccess { succeeded = true }.doError { error = it }
            // An unknown key must reach doError only; error was still null, so the message below
            // can only have come from this call.
            assertEquals(false, succeeded)
            assertEquals("no banner Nowhere", error)
        }
    }
}

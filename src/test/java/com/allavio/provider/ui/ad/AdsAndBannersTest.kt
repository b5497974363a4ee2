/*
 * Tests the splash ad and the home banner, with both served by the test backend, and follows each
 * one's link into WebActivity. The backend's data and counters are read through reflection, so a
 * test can add an ad to the served content and check the show and click counts recorded for it.
 * Each test launches the app through AppHost, taps Agree and then waits. AppState.fresh() runs
 * before each test and again after the activities are closed, so that observers left from one test
 * do not reach the next.
 */
package com.allavio.provider.ui.ad

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.service.ApiService
import com.allavio.provider.model.remote.service.DownloadService
import com.allavio.provider.AppState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.web.ui.activity.WebActivity
import com.youth.banner.Banner
import evteren.AppHost
import evteren.common.TestEvteRenApplication
import evteren.ui.activity.HomeActivity
import evteren.ui.splash.main.SplashActivity
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash ad and the home banners from the backend stand-in, and following their links. */
@RunWith(RobolectricTestRunner::class)
class AdsAndBannersTest {
    /**
     * The backend that the app's network layer talks to in these tests.
     */
    private val server = TestEvteRenApplication.server
    private lateinit var host: AppHost

    /** The app's activities close, so the next test's screens don't meet this one's observers. */
    @Before
    fun freshApp() = AppState.fresh()

    @After
    fun closeApp() {
        if (::host.isInitialized) repeat(20) { host.front?.finish(); host.run(50) }
        // Reset again after the screens close, which also clears the splash ad that this test may
        // have set.
        AppState.fresh()
    }

    /** A data file of the backend stand-in as it serves it (read once, kept in memory). */
    private fun content(file: String): JsonObject {
        // Reflects into the server's private content holder and calls its json(file) method; the
        // returned object is the one served, so changing it changes later replies.
        val c = server.javaClass.getDeclaredField("content").apply { isAccessible = true }.get(server)
        return c.javaClass.getDeclaredMethod("json", String::class.java).apply { isAccessible = true }.invoke(c, file) as JsonObject
    }

    /** The count the backend stand-in keeps in [table] for [id]. */
    @Suppress("UNCHECKED_CAST")
    private fun count(table: String, id: String): Int {
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        // table(name) returns the rows kept by id; a missing row, or a row with no count, gives 0.
        val rows = store.javaClass.getDeclaredMethod("table", String::class.java).apply { isAccessible = true }
            .invoke(store, table) as Map<String, JsonObject>
        return rows[id]?.get("count")?.asInt ?: 0
    }

    @Test
    fun splashAdShowsCountsDownAndOpensItsPage() {
        // A splash ad (type 3) is on offer while this test runs.
        val ad = JsonParser.parseString(
            """{"id": 31, "a_type": 3, "location": "", "name": "Spring offer", "file": "${server.url()}/static/ad.png",
               "url": "${server.url()}/static/banner.png", "type": 4}"""
        )
        // Added to the content being served; the finally block removes it so later tests don't get
        // this ad.
        val ads = content("content").getAsJsonArray("ads")
        ads.add(ad)
        try {
            // The splash waits 2 s for its ad: the first calls of the network layer are made before.
            runBlocking {
                val api: ApiService = KoinJavaComponent.get(ApiService::class.java)
                api.getBannerData(BusinessRequestMap.create("user_id" to "", "key" to "Home_Banner"))
                KoinJavaComponent.get<DownloadService>(DownloadService::class.java).download("${server.url()}/static/banner.png").close()
            }
            host = AppHost().launch().run(200)
            // 3 s after Agree, the splash is expected to still be counting down.
            host.click("Agree").run(3000)
            val splash = host.front as? SplashActivity ?: error("${host.front} in front: ${host.texts()}")
            // A drawable in ivPreview shows that the ad image was loaded.
            assertNotNull(splash.findViewById<ImageView>(R.id.ivPreview).drawable)
            // Matches one digit followed by "s Skip", such as "3s Skip"; a two-digit count would
            // not match.
            assertTrue(host.texts().toString(), host.texts().any { Regex("\\ds Skip").matches(it) })
            // Exactly one show of ad 31 must have been recorded.
            assertEquals(1, count("ad_shows", "31"))

            splash.findViewById<View>(R.id.tvDetail).performClick()
            host.run(1000)
            // The detail button must open WebActivity at the ad's url, titled with the ad's name,
            // and count one click.
            val web = host.front as? WebActivity ?: error("${host.front} in front")
            assertEquals("${server.url()}/static/banner.png", web.mUrl)
            assertTrue(host.texts().contains("Spring offer"))
            assertEquals(1, count("ad_clicks", "31"))

            // Closing the page returns to the splash, whose skip button must lead to HomeActivity.
            web.finish()
            host.run(300)
            splash.findViewById<View>(R.id.tvSkip).performClick()
            host.run(1000)
            assertTrue("${host.front}", host.front is HomeActivity)
        } finally {
            ads.remove(ad)
        }
    }

    @Test
    fun homeBannerOpensItsPage() {
        // 4 s after Agree, home is expected to have loaded its banners.
        host = AppHost().launch().run(500).click("Agree").run(4000)
        val home = host.front as? HomeActivity ?: error("${host.front} in front: ${host.texts()}")
        val banner = home.findViewById<Banner<*, *>>(R.id.home_banner)
        // realCount is expected to equal the one banner the backend serves.
        assertEquals(1, banner.realCount)
        val item = firstImage(banner) ?: error("no banner picture")
        item.performClick()
        host.run(1000)
        val web = host.front as? WebActivity ?: error("${host.front} in front")
        assertEquals("${server.url()}/static/banner.png", web.mUrl)
        // The page's title is the banner's remark.
        assertTrue(host.texts().toString(), host.texts().contains("Welcome"))
    }

    /**
     * Depth first, the first ImageView that has a click listener; isShown is not checked, so the
     * picture may belong to a page that is off screen.
     */
    private fun firstImage(v: View): ImageView? = when {
        v is ImageView && v.hasOnClickListeners() -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstImage(v.getChildAt(it)) }
        else -> null
    }
}

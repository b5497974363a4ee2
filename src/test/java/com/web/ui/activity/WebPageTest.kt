package com.web.ui.activity

import NorneZo.HPRTPrinterHelper
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.allavio.print.ui.activity.BlueToothListActivity
import com.allavio.print.clickId
import com.allavio.print.connect
import com.allavio.print.home
import com.allavio.print.leave
import com.google.gson.JsonParser
import evteren.AppHost
import evteren.common.TestEvteRenApplication
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/**
 * The in-app browser (WebActivity) with a page of the backend stand-in (the Me tab's tutorial), and the calls
 * that page makes on the app's JS bridge `android`. Robolectric's WebView runs no JavaScript: the test calls the
 * object the app registered, as the page's script does.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private var host: AppHost? = null

    @After
    fun leave() = leave(host)

    @Test
    fun tutorialPageGetsTheAppInfo() {
        val host = home().also { this.host = it }
        val web = tutorial(host)
        assertEquals("${TestEvteRenApplication.server.url()}/static/tutorial.html", shadowOf(webView(web)).lastLoadedUrl)
        assertTrue(host.texts().toString(), "Tutorial" in host.texts())
        val info = JsonParser.parseString(bridge(web).callAppInfo()).asJsonObject
        assertEquals("intl", info.get("Flavor").asString)
        assertEquals(bridge(web).callLanguage(), info.get("Language").asString)
    }

    @Test
    fun pagePrintsItsPictureOnTheConnectedPrinter() {
        val host = home().also { this.host = it }
        connect(host)
        host.front!!.onBackPressed()
        host.run(500)
        val before = HPRTPrinterHelper.printedJobs().size
        bridge(tutorial(host)).callPrint("[\"data:image/png;base64,${picture()}\"]")
        host.run(2000)
        assertEquals(before + 1, HPRTPrinterHelper.printedJobs().size)
    }

    @Test
    fun pagePrintWithoutPrinterOpensTheConnectScreen() {
        val host = home().also { this.host = it }
        val before = HPRTPrinterHelper.printedJobs().size
        bridge(tutorial(host)).callPrint("[\"${picture()}\"]")
        host.run(2000)
        assertTrue("${host.front}", host.front is BlueToothListActivity)
        assertEquals(before, HPRTPrinterHelper.printedJobs().size)
    }

    /** Me tab, "tutorial": the server's tutorial page in the in-app browser. */
    private fun tutorial(host: AppHost): WebActivity {
        host.clickId(R.id.ll_tab_me).run(500).clickId(R.id.tvOpeGuide).run(1500)
        return host.front as? WebActivity ?: error("${host.front} in front: ${host.texts()}")
    }

    private fun webView(web: WebActivity): WebView {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(web.window.decorView) ?: error("no web view")
    }

    /** The object the app registered with addJavascriptInterface under the page's name "android". */
    private fun bridge(web: WebActivity) = shadowOf(webView(web)).getJavascriptInterface("android") as WebJsInterface

    /** A label picture as the page draws it, in base64. */
    private fun picture(): String {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        return Base64.encodeToString(png, Base64.NO_WRAP)
    }
}

package com.allavio.template

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.LinkProperties
import org.robolectric.Shadows.shadowOf
import android.view.View
import com.allavio.base.utils.AppUtils
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.ObjectList
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.TemplateHelper
import java.io.File
import evteren.AppHost
import evteren.mine.freshInstall
import hprt.com.evteren.R
import org.robolectric.RuntimeEnvironment

/** The start (fresh install, consent) to the home screen, on a phone that is online (its network has link properties). */
fun home(): AppHost {
    freshInstall()
    val app = RuntimeEnvironment.getApplication()
    val net = app.getSystemService(ConnectivityManager::class.java)
    shadowOf(net).setLinkProperties(net.activeNetwork, LinkProperties())
    return AppHost().launch().run(500).click("Agree").run(4000)
}

/**
 * A test leaves no screens, user or event subscribers behind for the next one (an editor left open would take the
 * label handed to the next test's editor).
 */
abstract class TemplateTest {
    /** The app, where a test keeps it here: its screens above home close after the test. */
    protected lateinit var host: AppHost

    /** Screens left open by earlier tests no longer take events. */
    @org.junit.Before
    fun noOldSubscribers() = com.allavio.provider.AppState.fresh()

    @org.junit.After
    fun closeApp() {
        if (::host.isInitialized) repeat(20) { host.front?.takeIf { it !is evteren.ui.activity.HomeActivity }?.finish(); host.run(50) }
        freshInstall()
        com.allavio.provider.AppState.fresh()
    }
}

/** The home screen's centre "+" menu, then one of its entries. */
fun AppHost.plusMenu(entry: String): AppHost {
    front!!.findViewById<View>(R.id.iv_tab_center).performClick()
    return run(500).click(entry)
}

/** Posts form fields to the backend stand-in, for what a user has on the server before a test. */
fun api(path: String, vararg fields: Pair<String, String>): String {
    val c = java.net.URL(evteren.common.TestEvteRenApplication.server.url() + path).openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    c.outputStream.use { out ->
        out.write(fields.joinToString("&") { (k, v) -> k + "=" + java.net.URLEncoder.encode(v, "UTF-8") }.toByteArray())
    }
    return c.inputStream.bufferedReader().readText()
}

/** "My templates" (home "+" menu), Local tab. */
fun AppHost.localTab(): AppHost = plusMenu("Enter my template").run(2000).click("Local template").run(2000)

/** A label saved on the phone before, as the editor saves it: its file and its preview picture. */
fun saved(name: String) {
    val label = PrtLabel().apply {
        fileInfo = FileInfo(labelName = name, width = "40", height = "30")
        objectList = ObjectList().apply { drawObjects = ArrayList() }
    }
    TemplateHelper.getInstance().create(label, name, AppUtils.getRootFilesDir("template/local/file").absolutePath)
    File(AppUtils.getRootFilesDir("template/local/image"), name).outputStream().use {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }
}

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
import android.view.ViewGroup
import android.widget.TextView
import com.google.mlkit.common.sdkinternal.MlKitContext
import evteren.AppHost
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.allavio.provider.common.App
import hprt.com.evteren.R
import org.robolectric.RuntimeEnvironment

/**
 * The start (fresh install, consent) to the home screen, on a phone that is online (its network has
 * link properties). Android runs the manifest's content providers before the Application; this host
 * does not, so the one of ML Kit (code scanning) is run here.
 */
fun home(): AppHost {
    freshStart()
    val app = RuntimeEnvironment.getApplication()
    MlKitContext.initializeIfNeeded(app)
    val net = app.getSystemService(ConnectivityManager::class.java)
    shadowOf(net).setLinkProperties(net.activeNetwork, LinkProperties())
    return AppHost().launch().run(500).click("Agree").run(4000)
}

/**
 * Statics outlive a test's Application: App keeps its user, and static LiveData keep observers of
 * screens an earlier test left open. As in a new process, those observers go and the user starts empty.
 */
@Suppress("UNCHECKED_CAST")
fun freshStart() {
    for (name in listOf("com.allavio.provider.common.App", "com.allavio.provider.utils.AdDispatchHelper",
            "com.evbelor.lib.mvvm.data.network.Url")) {
        val cls = Class.forName(name)
        val holders = listOfNotNull(runCatching { cls.getField("INSTANCE").get(null) }.getOrNull(),
            runCatching { cls.getField("Companion").get(null) }.getOrNull())
        for (f in cls.declaredFields) {
            if (!LiveData::class.java.isAssignableFrom(f.type)) continue
            f.isAccessible = true
            val data = holders.firstNotNullOfOrNull { runCatching { f.get(it) }.getOrNull() } as? LiveData<*> ?: continue
            val map = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as Iterable<*>
            map.map { (it as Map.Entry<*, *>).key as Observer<Any?> }.forEach { (data as LiveData<Any?>).removeObserver(it) }
        }
    }
    App.userEntity.value = null
}

/** A test leaves no screens or user behind for the next one. */
abstract class TemplateTest {
    @org.junit.After
    fun closeApp() = freshStart()
}

/** The home screen's centre "+" menu, then one of its entries. */
fun AppHost.plusMenu(entry: String): AppHost {
    front!!.findViewById<View>(R.id.iv_tab_center).performClick()
    return run(500).tap(entry)
}

/** A tap on the shown text lands on the first view that takes taps, the text or a row around it. */
fun AppHost.tap(text: String): AppHost {
    fun find(v: View): View? = when {
        !v.isShown -> null
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var view: View = windows().reversed().firstNotNullOfOrNull { find(it) } ?: error("no \"$text\" on screen: ${texts()}")
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
    return this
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
fun AppHost.localTab(): AppHost = plusMenu("Enter my template").run(2000).tap("Local template").run(2000)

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

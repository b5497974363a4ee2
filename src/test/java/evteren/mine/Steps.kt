package evteren.mine

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allavio.print.connect
import com.allavio.provider.common.App
import com.google.gson.JsonObject
import evteren.AppHost
import evteren.common.TestEvteRenApplication
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The steps a user takes on the shell's screens, over [AppHost]. */

/** Starts the program as on a fresh install and gives consent; the home screen is in front. */
fun started(extras: Map<String, String> = emptyMap(), intent: Intent? = null): AppHost {
    freshInstall()
    val app = RuntimeEnvironment.getApplication()
    val launcher = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    extras.forEach { (k, v) -> launcher.putExtra(k, v) }
    return AppHost().launch(launcher).run(1000).click("Agree").run(4000)
}

/**
 * Statics outlive a test's Application: App keeps its user, the app's static LiveData keep observers of
 * screens that an earlier test left open, and utilcode keeps those screens as open. As in a new process,
 * those observers and screens go and the user and the server's configuration start empty.
 */
@Suppress("UNCHECKED_CAST")
fun freshInstall() {
    for (name in listOf("com.allavio.provider.common.App", "com.allavio.provider.utils.AdDispatchHelper",
            "evteren.mine.ui.account.code.AccountCodeViewModel", "com.evbelor.lib.mvvm.data.network.Url",
            "com.allavio.print.ui.activity.BlueToothListActivity", "com.allavio.print.ui.fragment.PDFPrintFragment")) {
        val cls = Class.forName(name)
        val holders = listOfNotNull(null, runCatching { cls.getField("INSTANCE").get(null) }.getOrNull(),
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
    // The server's configuration the home screen copied (its feature flags, see withServerFlag) goes with them.
    App.configuration.value = null
    // The screens utilcode counts as open (its "top activity") go too.
    val screens = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    val open = screens.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
    (screens.getDeclaredField("mActivityList").apply { isAccessible = true }.get(open) as MutableList<*>).clear()
}

/** A test leaves no screens, settings or user behind for the next one, this shell's or another's. */
abstract class AppTest {
    @org.junit.After
    fun closeApp() = freshInstall()
}

/** The shown view that matches, frontmost first: the last drawn in the front window (popups go on top of the screen). */
private fun AppHost.find(match: (View) -> Boolean): View? {
    fun all(v: View): List<View> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> listOfNotNull(v.takeIf(match)) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
        else -> listOfNotNull(v.takeIf(match))
    }
    return windows().reversed().firstNotNullOfOrNull { all(it).lastOrNull() }
}

/** Taps the shown text where a finger would: the touch goes to the nearest view that takes clicks. */
fun AppHost.tap(text: String, millis: Long = 1500): AppHost {
    var v: View? = find { it is TextView && it.text?.toString() == text } ?: error("no \"$text\" on screen: ${texts()}")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: error("\"$text\" takes no taps")).performClick()
    return run(millis)
}

/** Taps the shown view with this id. */
fun AppHost.tap(id: Int, millis: Long = 1500): AppHost {
    (find { it.id == id } ?: error("no view ${app.resources.getResourceEntryName(id)} on screen: ${texts()}")).performClick()
    return run(millis)
}

/** Types into the shown field with this id. */
fun AppHost.type(id: Int, text: String): AppHost {
    ((find { it.id == id } ?: error("no field ${app.resources.getResourceEntryName(id)} on screen")) as TextView).text = text
    return this
}

/**
 * Runs [step] on the screen in front, which the app opened for a result, and hands its result back to
 * [caller] as Android does when it finishes (the host starts and finishes screens but passes no results).
 */
fun AppHost.forResult(caller: Activity, step: AppHost.() -> Unit): AppHost {
    val callee = front!!
    step()
    if (callee.isFinishing) shadowOf(caller).receiveResult(callee.intent, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
    return run(1000)
}

fun AppHost.shows(text: String): Boolean = texts().any { it.contains(text) }

private val server get() = TestEvteRenApplication.server

/** The rows the backend stand-in keeps in [table]. */
@Suppress("UNCHECKED_CAST")
fun stored(table: String): Collection<JsonObject> {
    val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
    val rows = store.javaClass.getDeclaredMethod("table", String::class.java).apply { isAccessible = true }
    return (rows.invoke(store, table) as Map<String, JsonObject>).values
}

/** Puts a row into the backend stand-in's [table], as data a user made before the test. */
fun store(table: String, row: JsonObject) {
    val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
    store.javaClass.getDeclaredMethod("put", String::class.java, JsonObject::class.java).apply { isAccessible = true }
        .invoke(store, table, row)
}

/** Calls the backend's gateway as the app does (form fields), for a user who already exists before a test. */
fun gateway(vararg fields: Pair<String, String>): String {
    val c = URL(server.url() + "/api/tem.distInterface/distData").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    c.outputStream.use { out ->
        out.write(fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
    }
    return c.inputStream.bufferedReader().readText()
}

/** An account registered on the backend before the test (its register screen is tested in AccountTest). */
fun account(email: String, password: String): String {
    gateway("fun" to "sendEmail", "email" to email)
    gateway("fun" to "newestRegister", "email" to email, "userName" to email, "password" to password,
        "code" to server.lastCode(email)!!)
    return email
}

/** Logs in from the Me tab with the password, as a user does; the Me tab is in front after. */
fun AppHost.logIn(email: String, password: String): AppHost {
    tap("Me").tap(hprt.com.evteren.R.id.ivAvatar, 2000)
    type(hprt.com.evteren.R.id.et_account, email).type(hprt.com.evteren.R.id.et_password, password)
    return tap(hprt.com.evteren.R.id.tv_login, 3000)
}

/**
 * [email] with a default product template and [products] (name to code) on the backend logs in and connects
 * the printer; the home screen is in front.
 */
fun loggedInWithPrinter(email: String, password: String, vararg products: Pair<String, String>): AppHost {
    account(email, password)
    productTemplate(email, "Shelf", default = true)
    products.forEach { (name, code) -> product(email, name, code) }
    val host = started().logIn(email, password)
    connect(host)
    host.front!!.onBackPressed()
    return host.run(500)
}

/** Runs [test] with the product pages native, as the server's feature flag `use_commodity_database_old_function` turns them on (else they are Flutter's). */
fun withNativeProductPages(test: () -> Unit) = withServerFlag("use_commodity_database_old_function", true, test)

/** Runs [test] with the server's feature flag [flag] (its `custom_configuration`) set to [value], and back after. */
fun withServerFlag(flag: String, value: Boolean, test: () -> Unit) {
    val content = server.javaClass.getDeclaredField("content").apply { isAccessible = true }.get(server)
    val config = content.javaClass.getDeclaredMethod("json", String::class.java).apply { isAccessible = true }
        .invoke(content, "config") as JsonObject
    val flags = config.getAsJsonObject("custom_configuration")
    flags.addProperty(flag, value)
    try {
        test()
    } finally {
        flags.addProperty(flag, !value)
    }
}

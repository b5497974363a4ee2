package com.allavio.template

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.allavio.base.utils.SPreferencesUtils
import com.allavio.provider.common.App
import android.view.ViewGroup
import android.widget.TextView
import evteren.AppHost
import com.google.mlkit.common.sdkinternal.MlKitContext
import hprt.com.evteren.R
import org.robolectric.RuntimeEnvironment

/**
 * The start (consent) to the home screen. Android runs the manifest's content providers before the
 * Application; this host does not, so the one of ML Kit (code scanning) is run here.
 */
fun home(): AppHost {
    freshInstall()
    MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
    return AppHost().launch().run(500).click("Agree").run(4000)
}

/**
 * Statics outlive a test's Application: the settings singleton keeps the first test's preferences,
 * App keeps its user, and static LiveData keep observers of screens an earlier test left open. As in
 * a new process, those observers go and the settings and user start empty.
 */
@Suppress("UNCHECKED_CAST")
fun freshInstall() {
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
    val prefs = SPreferencesUtils.getInstance()
    val field = prefs.javaClass.getDeclaredField("sp\$delegate").apply { isAccessible = true }
    ((field.get(prefs) as Lazy<*>).value as SharedPreferences).edit().clear().commit()
    field.set(prefs, lazyOf(RuntimeEnvironment.getApplication().getSharedPreferences("base_preferences", Context.MODE_PRIVATE)))
    App.userEntity.value = null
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

/** Types into the shown field with this id. */
fun AppHost.type(id: Int, text: String): AppHost {
    fun find(v: View): View? = when {
        !v.isShown -> null
        v.id == id -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    val field = windows().reversed().firstNotNullOfOrNull { find(it) } ?: error("no field ${app.resources.getResourceEntryName(id)}")
    (field as TextView).text = text
    return this
}

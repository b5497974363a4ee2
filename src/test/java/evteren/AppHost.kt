package evteren

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The host's part of running the app under Robolectric, as Android would: starts the launcher
 * activity, brings up every activity that the app starts, finishes what the app finishes, lets
 * the main looper run for the time given, and shows the screen (a picture and its texts).
 */
class AppHost {
    val app: Application = RuntimeEnvironment.getApplication().also {
        if (System.getProperty("host.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
    }
    private val stack = ArrayList<ActivityController<out Activity>>()

    /** The activity in front. */
    val front: Activity? get() = stack.lastOrNull()?.get()

    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): AppHost {
        // A new start is a new process: the screens and services of an earlier start hear no more events.
        com.allavio.provider.AppState.fresh()
        contentProviders()
        bindableServices()
        start(intent)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** As Android creates the manifest's content providers when the process starts (ML Kit sets itself up in one). */
    @Suppress("UNCHECKED_CAST")
    private fun contentProviders() {
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        for (info in providers) runCatching {
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info.authority)
        }
    }

    /** As Android creates a bound service and hands its binder to the caller, for the manifest's services. */
    @Suppress("UNCHECKED_CAST")
    private fun bindableServices() {
        // The services of an earlier start end with its process (their reconnect loops with them).
        running.forEach { runCatching { it.onDestroy() } }
        running.clear()
        val services = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services ?: return
        for (info in services) {
            val component = ComponentName(app.packageName, info.name)
            val intent = Intent().setComponent(component)
            val binder = runCatching {
                Robolectric.buildService(Class.forName(info.name) as Class<Service>, intent).create().get().also { running += it }.onBind(intent)
            }.getOrNull() ?: continue
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder)
        }
    }

    /** Runs the main looper for [millis] of the app's clock, giving background work the same real time. */
    fun run(millis: Long): AppHost {
        val step = 50L
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(step)
            left -= step
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                // An implicit intent starts the app's own activity it resolves to; other apps' actions don't start.
                val own = next.component ?: next.resolveActivity(app.packageManager)?.takeIf { it.packageName == app.packageName }
                if (own != null) start(next.setComponent(own))
            }
            stack.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); stack.remove(it) }
        }
        return this
    }

    /** The root views of the windows on screen (activities, dialogs, popups), back to front. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown }
    }

    /** Taps the shown text as a finger does: the touch goes to the first clickable view that holds it. */
    fun click(text: String): AppHost {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text?.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = windows().reversed().firstNotNullOfOrNull { find(it) } ?: error("no \"$text\" on screen: ${texts()}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        return this
    }

    /** Every text shown, window by window. */
    fun texts(): List<String> = windows().flatMap { texts(it) }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the windows on screen into a PNG. */
    fun screenshot(file: File): File {
        val metrics = app.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        for (w in windows()) {
            if (w.width == 0 || w.height == 0) continue
            canvas.save()
            canvas.translate(((bitmap.width - w.width) / 2).toFloat().coerceAtLeast(0f),
                ((bitmap.height - w.height) / 2).toFloat().coerceAtLeast(0f))
            w.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private companion object {
        /** The services that the last start created. */
        val running = ArrayList<Service>()
    }
}

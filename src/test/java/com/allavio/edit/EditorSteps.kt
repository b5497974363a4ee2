package com.allavio.edit

import android.net.Uri
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.allavio.edit.ui.activity.edit.EditActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import com.evbelor.ucrop.UCropActivity
import com.luck.picture.lib.utils.DoubleUtils
import androidx.test.runner.lifecycle.Stage
import evteren.AppHost
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import evteren.ui.activity.HomeActivity
import hprt.com.evteren.R
import java.io.File

/** The first shown view with [id] in the windows on screen, front first. */
@Suppress("UNCHECKED_CAST")
fun <T : View> AppHost.view(id: Int): T {
    fun find(v: View): View? = when {
        !v.isShown -> null
        v.id == id -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return windows().reversed().firstNotNullOfOrNull { find(it) } as T? ?: error("no view ${app.resources.getResourceEntryName(id)}: ${texts()}")
}

/** Ends activities an earlier test left open (its program never left), as the process ending would. */
fun endLeftovers() {
    val registry = ActivityLifecycleMonitorRegistry.getInstance()
    for (stage in listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.CREATED)) {
        for (activity in registry.getActivitiesInStage(stage).toList()) {
            val c = ActivityController.of(activity)
            when (stage) {
                Stage.RESUMED -> c.pause().stop().destroy()
                Stage.PAUSED, Stage.STARTED -> c.stop().destroy()
                else -> c.destroy()
            }
        }
    }
}

/** From the start to home: consent (asked once a process, as the app keeps it) and the splash. */
fun AppHost.home(): HomeActivity {
    endLeftovers()
    launch().run(500)
    if ("Agree" in texts()) click("Agree")
    run(4000)
    return front as? HomeActivity ?: error("$front in front: ${texts()}")
}

/** From the start (or from [home] already in front): "+", "Create label new", the size typed, "Create": the editor in front. */
fun AppHost.newLabel(width: String = "2", height: String = "1", home: HomeActivity = home()): EditActivity {
    home.findViewById<View>(R.id.iv_tab_center).performClick()
    run(500).click(home.getString(R.string.base_create_label_new)).run(1000)
    view<EditText>(R.id.edit_et_label_set_label_width).setText(width)
    view<EditText>(R.id.edit_et_label_set_label_height).setText(height)
    view<View>(R.id.edit_tv_label_set_new).performClick()
    run(2000)
    return front as? EditActivity ?: error("$front in front: ${texts()}")
}

/** Taps the selected element's content field, types [text] into the input popup and closes it. */
fun AppHost.typeContent(text: String): AppHost {
    view<View>(R.id.edit_tv_current_content).performClick()
    run(500).view<EditText>(R.id.edit_et_input_content).setText(text)
    view<View>(R.id.edit_iv_finish).performClick()
    return run(500)
}

/** Opens the insert menu and taps the entry [menu] (a string resource). */
fun AppHost.insert(edit: EditActivity, menu: Int): AppHost {
    edit.findViewById<View>(R.id.edit_tv_ope_insert).performClick()
    return run(300).click(edit.getString(menu)).run(500)
}

/** Taps the picker wheel [id] [rows] items below its centre (of the five it shows), as a finger does. */
fun AppHost.tapWheel(id: Int, rows: Int): AppHost {
    val wheel = view<View>(id)
    val y = wheel.height / 2f + rows * wheel.height / 5f
    val t = SystemClock.uptimeMillis()
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.width / 2f, y, 0))
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.width / 2f, y, 0))
    return run(300)
}

/** Finishes every activity still open, as leaving the app does, so the next test starts a fresh program. */
fun AppHost.close() {
    repeat(10) { front?.finish() ?: return; run(50) }
}

/** The phone's gallery holds [photo] alone: the device's media store is [MediaStoreOnDevice]. */
fun AppHost.galleryHolds(photo: File) {
    MediaStoreOnDevice.photo = photo
    Robolectric.setupContentProvider(MediaStoreOnDevice::class.java, "media")
    // Streams are handed out directly: through a file descriptor, Robolectric's close needs
    // --add-opens java.base/java.io=ALL-UNNAMED on the JVM.
    shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1")) { MediaStoreOnDevice.photo!!.inputStream() }
    // The picker's double-tap guard is a static of the process, timed on a clock each test starts again.
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
}

/** In the picture selector in front: ticks the photo, "Completed", then "Confirm" on the crop screen; the crop's file. */
fun AppHost.pickAndCrop(): File {
    val picker = front!!
    val grid = view<RecyclerView>(com.luck.picture.lib.R.id.recycler)
    // the first cell takes a picture ("Shot"); the photo is the next, ticked at its corner
    grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
    run(300).click("Completed").run(1000)
    val crop = front as? UCropActivity ?: error("$front ${texts()}")
    val output = crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    shadowOf(app.contentResolver).registerOutputStreamSupplier(output) { File(output.path!!).outputStream() }
    click(app.getString(R.string.base_confirm))
    // The crop screen answers the picker as Android does (the host does not hand results back).
    shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    run(2000)
    return File(output.path!!)
}

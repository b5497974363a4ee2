package com.allavio.edit

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.allavio.edit.ui.activity.edit.EditActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import evteren.AppHost
import org.robolectric.android.controller.ActivityController
import evteren.ui.activity.HomeActivity
import hprt.com.evteren.R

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

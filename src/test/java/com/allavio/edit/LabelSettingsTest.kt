package com.allavio.edit

import android.view.View
import android.widget.EditText
import com.allavio.edit.ui.activity.label.LabelSettingsActivity
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J21: label settings change the label's name, size and columns in the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class LabelSettingsTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun newNameAndSizeReachTheEditor() {
        val edit = host.newLabel()
        edit.findViewById<View>(R.id.edit_tv_bottom_settings).performClick()
        val settings = host.run(1500).front as? LabelSettingsActivity ?: error("${host.front}: ${host.texts()}")
        settings.findViewById<EditText>(R.id.edit_et_label_name).setText("Shelf")
        settings.findViewById<EditText>(R.id.edit_et_label_width).setText("3")
        settings.findViewById<EditText>(R.id.edit_et_label_height).setText("2")
        assertTrue(host.texts().toString(), listOf(R.string.edit_label_width, R.string.edit_label_height, R.string.edit_label_columns).all { settings.getString(it) in host.texts() })
        host.view<View>(R.id.lc_column_count_add).performClick()
        host.run(300).click(settings.getString(R.string.edit_exit_save))
        host.run(500)
        assertTrue(settings.isDestroyed)
        // The screen answers its caller as Android does (the host does not hand results back).
        val started = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(started.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        host.run(500)
        assertEquals(76.2f, edit.editorPanel.attribute.width, 0.01f)
        assertEquals(50.8f, edit.editorPanel.attribute.height, 0.01f)
        assertEquals(2, edit.editorPanel.attribute.columnCount)
        assertTrue(host.texts().toString(), "Shelf" in host.texts() && host.texts().any { it.startsWith("3inX2in ,2") })
    }
}

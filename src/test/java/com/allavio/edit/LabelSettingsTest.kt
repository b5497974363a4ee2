package com.allavio.edit

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.allavio.edit.ui.activity.edit.EditActivity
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

/** Label settings open on the label's name, size, shape and columns, and their changes reach the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class LabelSettingsTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    private fun open(edit: EditActivity): LabelSettingsActivity {
        edit.findViewById<View>(R.id.edit_tv_bottom_settings).performClick()
        val settings = host.run(1500).front as? LabelSettingsActivity ?: error("${host.front}: ${host.texts()}")
        assertTrue(host.texts().toString(), edit.getString(R.string.base_no_data) !in host.texts())
        return settings
    }

    private fun LabelSettingsActivity.text(id: Int) = findViewById<EditText>(id).text.toString()

    /** The shape buttons (rectangle, round rectangle, ellipse); the lines between them are no images. */
    private fun LabelSettingsActivity.shapes(): List<View> = findViewById<ViewGroup>(R.id.kb_label_shape)
        .let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<ImageView>() }

    @Test
    fun settingsOpenOnTheLabelAndSaveItBack() {
        val edit = host.newLabel()
        var settings = open(edit)
        // the new label: its name, 2in x 1in, a round rectangle (the create dialog's shape), one column
        assertEquals(edit.editorPanel.attribute.name, settings.text(R.id.edit_et_label_name))
        assertEquals(2f, settings.text(R.id.edit_et_label_width).toFloat(), 0.01f)
        assertEquals(1f, settings.text(R.id.edit_et_label_height).toFloat(), 0.01f)
        assertEquals(listOf(false, true, false), settings.shapes().map { it.isSelected })
        assertEquals("1", settings.text(R.id.et_column_count))

        settings.findViewById<EditText>(R.id.edit_et_label_name).setText("Shelf")
        settings.findViewById<EditText>(R.id.edit_et_label_width).setText("3")
        settings.findViewById<EditText>(R.id.edit_et_label_height).setText("2")
        assertTrue(host.texts().toString(), listOf(R.string.edit_label_width, R.string.edit_label_height, R.string.edit_label_columns).all { settings.getString(it) in host.texts() })
        settings.shapes()[2].performClick()
        host.view<View>(R.id.lc_column_count_add).performClick()
        host.run(300).click(settings.getString(R.string.edit_exit_save))
        host.run(500)
        assertTrue(settings.isDestroyed)
        // The screen answers its caller as Android does (the host does not hand results back).
        val started = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(started.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        host.run(500)
        val label = edit.editorPanel.attribute
        assertEquals(76.2f, label.width, 0.01f)
        assertEquals(50.8f, label.height, 0.01f)
        assertEquals(2, label.shapeType)
        assertEquals(2, label.columnCount)
        assertTrue(host.texts().toString(), "Shelf" in host.texts() && host.texts().any { it.startsWith("3inX2in") })

        // opened again, the settings hold what was saved
        settings = open(edit)
        assertEquals("Shelf", settings.text(R.id.edit_et_label_name))
        assertEquals(3f, settings.text(R.id.edit_et_label_width).toFloat(), 0.01f)
        assertEquals(listOf(false, false, true), settings.shapes().map { it.isSelected })
        assertEquals("2", settings.text(R.id.et_column_count))
    }

    /** Saves the settings and hands their result to the editor, as in the test above. */
    private fun save(settings: LabelSettingsActivity, edit: EditActivity) {
        host.run(300).click(settings.getString(R.string.edit_exit_save))
        host.run(500)
        val started = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(started.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        host.run(500)
    }

    @Test
    fun inchFieldsShowTheLabelSavedInMillimetres() {
        val edit = host.newLabel()
        var settings = open(edit)
        settings.findViewById<EditText>(R.id.edit_et_label_width).setText("3")
        settings.findViewById<EditText>(R.id.edit_et_label_height).setText("2")
        save(settings, edit)
        // saved again in millimetres: 60 mm x 40 mm
        settings = open(edit)
        settings.findViewById<View>(R.id.edit_tv_label_set_unit_mm).performClick()
        settings.findViewById<EditText>(R.id.edit_et_label_width).setText("60")
        settings.findViewById<EditText>(R.id.edit_et_label_height).setText("40")
        save(settings, edit)
        // back in inches, the fields hold this label's size, not the 3in x 2in typed before
        settings = open(edit)
        settings.findViewById<View>(R.id.edit_tv_label_set_unit_inch).performClick()
        assertEquals(60f / 25.4f, settings.text(R.id.edit_et_label_width).toFloat(), 0.01f)
        assertEquals(40f / 25.4f, settings.text(R.id.edit_et_label_height).toFloat(), 0.01f)
    }
}

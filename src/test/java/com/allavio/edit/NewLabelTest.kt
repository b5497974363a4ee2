/*
 * Drives the home screen's new-label form through one AppHost per test and checks what reaches the
 * editor or why nothing does. Each test taps views by id or by visible text, then lets the app run
 * for a set number of milliseconds with host.run before it reads the front activity. Sizes are
 * checked on the editor panel's attribute, the unit on the form's width label, and a refused name
 * on the latest toast. The @After method closes the host so no activity carries over into the next
 * test.
 */
package com.allavio.edit

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.allavio.edit.ui.activity.edit.EditActivity
import evteren.AppHost
import evteren.ui.activity.HomeActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A new label from the home "+" menu opens the editor with the size the user typed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class NewLabelTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun newLabelFromPlusMenuOpensEditor() {
        val edit = host.newLabel("2", "1")
        // The form is in inches (English, unit not chosen); the label is kept in millimetres.
        assertEquals(50.8f, edit.editorPanel.attribute.width, 0.01f)
        assertEquals(25.4f, edit.editorPanel.attribute.height, 0.01f)
        // The size also shows as visible text; on failure the message lists every text on screen.
        assertTrue(host.texts().toString(), "2inX1in" in host.texts())
    }

    @Test
    fun columnsGapAndUnitReachTheEditor() {
        val home = host.home()
        home.findViewById<View>(R.id.iv_tab_center).performClick()
        // The pause after the "+" tap lets the menu open, and the longer one lets the new-label
        // form start.
        host.run(500).click(home.getString(R.string.base_create_label_new)).run(1000)
        // Millimetres, then back to inches: the size follows the unit.
        host.click("mm").run(300)
        assertEquals("mm", host.view<TextView>(R.id.edit_tv_label_set_width_unit).text.toString())
        host.click("in").run(300)
        assertEquals("in", host.view<TextView>(R.id.edit_tv_label_set_width_unit).text.toString())
        // The sizes are typed only after the unit is back to inches, so they are read in inches.
        host.view<EditText>(R.id.edit_et_label_set_label_width).setText("2")
        host.view<EditText>(R.id.edit_et_label_set_label_height).setText("1")
        // AI scan is off here; the columns and their gap are still set.
        assertTrue(host.texts().toString(), home.getString(R.string.edit_label_columns) in host.texts())
        // One tap on each add button; the checks below expect 2 columns and a gap of 3 after those
        // single taps.
        host.view<View>(R.id.lc_column_count_add).performClick()
        host.run(300).view<View>(R.id.lc_column_padding_add).performClick()
        host.run(300).view<View>(R.id.edit_tv_label_set_new).performClick()
        host.run(2000)
        // The safe cast fails with the front activity and the on-screen texts, which shows where
        // the flow stopped.
        val edit = host.front as? EditActivity ?: error("${host.front}: ${host.texts()}")
        assertEquals(2, edit.editorPanel.attribute.columnCount)
        assertEquals(3, edit.editorPanel.attribute.columnPadding)
    }

    @Test
    fun labelWithoutNameIsNotCreated() {
        val home = host.home()
        home.findViewById<View>(R.id.iv_tab_center).performClick()
        host.run(500).click(home.getString(R.string.base_create_label_new)).run(1000)
        // The name is emptied, so the create tap must be refused.
        host.view<EditText>(R.id.edit_et_label_set_label_name).setText("")
        host.view<View>(R.id.edit_tv_label_set_new).performClick()
        host.run(1000)
        // The form never opened the editor, so the home activity is still in front.
        assertTrue(host.front is HomeActivity)
        assertEquals(home.getString(R.string.base_hint_enter_template_name), ShadowToast.getTextOfLatestToast())
    }
}

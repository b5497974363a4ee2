/*
 * Checks a typed text element and an inserted date element on one new label: the text reads back
 * exactly, and the date shows the current year.
 */
package com.allavio.edit

import android.view.View
import android.widget.EditText
import com.lee.editorpanel.item.GraphicalDate
import com.lee.editorpanel.item.GraphicalText
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date

/** A text element typed in, and a date element showing today, on a new label. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class TextElementTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun textTypedAndDateInserted() {
        val edit = host.newLabel()
        host.click(edit.getString(R.string.edit_menu_text)).run(500)
        // Tapping the current content opens the input field, and the finish button commits it.
        host.view<View>(R.id.edit_tv_current_content).performClick()
        host.run(500).view<EditText>(R.id.edit_et_input_content).setText("Batch 42")
        host.view<View>(R.id.edit_iv_finish).performClick()
        host.run(500)
        val text = edit.editorPanel.graphics.single() as GraphicalText
        assertEquals("Batch 42", text.content)

        // The insert menu is opened from the bottom bar before the date item can be picked.
        edit.findViewById<View>(R.id.edit_tv_ope_insert).performClick()
        host.run(500).click(edit.getString(R.string.edit_menu_date_time)).run(500)
        val date = edit.editorPanel.graphics.filterIsInstance<GraphicalDate>().single()
        // Only the year is checked, so the test does not depend on the date format the element
        // shows.
        val today = SimpleDateFormat("yyyy").format(Date())
        assertTrue(date.content, today in date.content)
    }
}

/*
 * Robolectric test that drives the label editor through AppHost. It creates a new label and adds a
 * text element. It then uses the operation bar's copy, delete and undo, and checks the editor
 * panel's element count after each step. It runs with native graphics on a 360 by 760 dp screen.
 */
package com.allavio.edit

import android.view.View
import com.lee.editorpanel.item.GraphicalText
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Copy, delete and undo from the operation bar on a selected element. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ArrangeTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun copyDeleteAndUndo() {
        val edit = host.newLabel()
        host.click(edit.getString(R.string.edit_menu_text)).run(500).typeContent("Copy me")
        val panel = edit.editorPanel
        // Copy acts on the selected element, the text just added, so the copy carries the same
        // content.
        edit.findViewById<View>(R.id.edit_tv_ope_copy).performClick()
        host.run(500)
        assertEquals(2, panel.graphics.size)
        assertEquals(panel.graphics.map { (it as GraphicalText).content }, listOf("Copy me", "Copy me"))

        // Delete takes away one of the two identical elements, leaving one.
        edit.findViewById<View>(R.id.edit_tv_ope_delete).performClick()
        host.run(500)
        assertEquals(1, panel.graphics.size)

        // Undo restores the deleted element, so the count returns to two.
        edit.findViewById<View>(R.id.edit_tv_ope_undo).performClick()
        host.run(500)
        assertEquals(2, panel.graphics.size)
    }
}

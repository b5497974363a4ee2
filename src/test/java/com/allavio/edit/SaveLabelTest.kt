/*
 * Checks saving a label while signed out and offline. A label holding some text is saved under the
 * name the confirm dialog offers and leaves a template file plus a RecentlyUseInfo row. An empty
 * label is refused with a toast and leaves no row. The rows are read straight from LitePal.
 */
package com.allavio.edit

import android.view.View
import com.allavio.provider.data.database.RecentlyUseInfo
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A label saved (signed out, offline: the name is asked and kept on this device) is a template file and a recent row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SaveLabelTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun offlineSaveKeepsLabelOnDevice() {
        val edit = host.newLabel()
        // The typed text makes the label non-empty, which saving requires.
        host.click(edit.getString(R.string.edit_menu_text)).run(500).typeContent("Lot 7")
        edit.findViewById<View>(R.id.edit_tv_bottom_save).performClick()
        // Confirm accepts the name the dialog asks for, left at its default.
        host.run(1500).click(edit.getString(R.string.base_confirm)).run(2000)
        assertEquals(edit.getString(R.string.edit_save_as_template_success), ShadowToast.getTextOfLatestToast())
        val name = edit.getString(R.string.base_create_label_new)
        // single() fails if the save wrote no row or more than one row under that name.
        val row = LitePal.where("name = ?", name).find(RecentlyUseInfo::class.java).single()
        assertTrue(File(row.url).exists())
        // The row keeps the width in millimetres, 50.8 here.
        assertEquals(50.8f, row.width, 0.01f)
    }

    @Test
    fun emptyLabelIsNotSaved() {
        val edit = host.newLabel()
        edit.findViewById<View>(R.id.edit_tv_bottom_save).performClick()
        host.run(1500)
        // The expected toast joins the two strings with a comma and no space.
        val tip = "${edit.getString(R.string.edit_empty_label)},${edit.getString(R.string.base_can_not_save)}"
        assertEquals(tip, ShadowToast.getTextOfLatestToast())
        // Zero rows means the refusal came before anything was written.
        assertEquals(0, LitePal.count(RecentlyUseInfo::class.java))
    }
}

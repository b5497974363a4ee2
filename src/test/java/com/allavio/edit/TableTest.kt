/*
 * Checks that inserting a table needs a signed-in user. Signing in is done by setting
 * App.userEntity directly, and the @After method clears it again. A signed-in insert adds one
 * table of four cells and typing goes into its first cell even after an undo; signed out, a login
 * prompt shows and nothing is added.
 */
package com.allavio.edit

import android.view.View
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.lee.editorpanel.item.GraphicalTable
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

/** A table needs a signed-in user (outside China no VIP); signed out, the user is asked to log in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class TableTest {
    private val host = AppHost()

    @After
    fun close() {
        host.close()
        // The user is app-wide, so it is cleared or the next test would start signed in.
        App.userEntity.value = null
    }

    @Test
    fun signedInUserInsertsTable() {
        val edit = host.newLabel()
        // Signed in as the login screens leave it (test code: the login job is the shell's).
        App.userEntity.value = UserInfo().apply { userId = "1001"; token = "t" }
        host.click(edit.getString(R.string.edit_menu_table)).run(500)
        val table = edit.editorPanel.graphics.single() as GraphicalTable
        assertEquals(4, table.cells.size) // two rows of two
    }

    @Test
    fun textTypedAfterUndoGoesIntoTable() {
        val edit = host.newLabel()
        App.userEntity.value = UserInfo().apply { userId = "1001"; token = "t" }
        host.click(edit.getString(R.string.edit_menu_table)).run(500)
        // Two typings, then an undo.
        host.typeContent("A").typeContent("B")
        host.view<View>(R.id.edit_tv_ope_undo).performClick()
        host.run(500).typeContent("C")
        val table = edit.editorPanel.graphics.single() as GraphicalTable
        // After the undo, the new text still lands in the first cell.
        assertEquals("C", table.cells[0].content)
    }

    @Test
    fun signedOutUserIsAskedToLogIn() {
        val edit = host.newLabel()
        host.click(edit.getString(R.string.edit_menu_table)).run(500)
        assertTrue(host.texts().toString(), edit.getString(R.string.edit_must_login) in host.texts())
        // The label stays empty: the prompt comes before any table is added.
        assertTrue(edit.editorPanel.graphics.isEmpty())
    }
}

package com.allavio.edit

import com.lee.editorpanel.item.GraphicalLine
import com.lee.editorpanel.item.GraphicalShape
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A line and a shape inserted from the insert menu stand on the label. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class LineShapeTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun lineAndShapeInserted() {
        val edit = host.newLabel()
        host.click(edit.getString(R.string.edit_menu_line)).run(500)
        host.insert(edit, R.string.edit_menu_shape)
        val graphics = edit.editorPanel.graphics
        assertEquals(1, graphics.filterIsInstance<GraphicalLine>().size)
        assertEquals(1, graphics.filterIsInstance<GraphicalShape>().size)
        // The shape is the one selected, its attributes on show.
        assertEquals(graphics.last(), edit.editorPanel.selectGraphical)
    }
}

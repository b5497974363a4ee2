package com.allavio.edit

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allavio.edit.ui.activity.edit.DoubleColorPrintTipActivity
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

/** The two-colour tip, from a text element's colour option, lists the backend's two-colour printers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class TwoColourInfoTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun twoColourTipShowsGuidance() {
        val edit = host.newLabel()
        host.click(edit.getString(R.string.edit_menu_text)).run(500)
        host.view<View>(R.id.edit_tv_double_color_mapping).performClick()
        host.run(3000)
        assertTrue("${host.front}", host.front is DoubleColorPrintTipActivity)
        // The stand-in backend lists one two-colour printer and no banner: the printer is offered, the banner text says so.
        assertEquals(1, host.view<RecyclerView>(R.id.edit_rv_two_color_printer).adapter!!.itemCount)
        assertTrue(host.texts().toString(), edit.getString(R.string.base_not_compare_msg) in host.texts())
    }
}

/*
 * Checks serial numbers. A text, barcode, QR code or table cell is switched to the counting data
 * type, and increasesContents then holds one content per copy. The copies add button grows that
 * list by one per tap, and page up and down move the element through it. The @After method clears
 * the signed-in user, because the table case sets it app-wide.
 */
package com.allavio.edit

import android.view.View
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalTable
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
import org.robolectric.shadows.ShadowToast

/** A text, code or table cell made a serial number counts up over the copies the user sets. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SerialNumberTest {
    private val host = AppHost()

    @After
    fun close() {
        host.close()
        App.userEntity.value = null
    }

    /** A new label with a text element of [content] made a serial number. */
    private fun serial(content: String): GraphicalText {
        val edit = host.newLabel()
        host.click(edit.getString(R.string.edit_menu_text)).run(500).typeContent(content)
        host.view<View>(R.id.edit_tv_data_type).performClick()
        // Picking the counting data type opens its options, among them the copies button.
        host.run(500).click(edit.getString(R.string.edit_data_type_transmutation)).run(500)
        // single() holds because the new label has only this text.
        return edit.editorPanel.graphics.single() as GraphicalText
    }

    @Test
    fun serialNumberCountsUp() {
        val text = serial("A001")
        // Two taps make three copies: "A001" counts up to "A002" and "A003".
        host.view<View>(R.id.edit_lv_increment_copies_add).performClick()
        // The short pause lets the first tap land before the second.
        host.run(100).view<View>(R.id.edit_lv_increment_copies_add).performClick()
        host.run(500)
        // The trailing number counts up and keeps its zero padding.
        assertEquals(listOf("A001", "A002", "A003"), text.increasesContents)
    }

    @Test
    fun pagesOfASerialLabelAreTurned() {
        val text = serial("A001")
        host.view<View>(R.id.edit_lv_increment_copies_add).performClick()
        // One extra copy gives two pages, and page down moves to page 1.
        host.run(500).click(host.app.getString(R.string.edit_page_down)).run(500)
        // Page 1 shows the second content, "A002"; page up returns to page 0 and "A001".
        assertEquals(1 to "A002", text.page to text.content)
        host.click(host.app.getString(R.string.edit_page_up)).run(500)
        assertEquals(0 to "A001", text.page to text.content)
    }

    @Test
    fun barcodeAndQrCodeCountUp() {
        val edit = host.newLabel()
        host.click(edit.getString(R.string.edit_menu_barcode)).run(500).typeContent("A001")
        countUpOnce(edit)
        assertEquals(listOf("A001", "A002"), edit.editorPanel.graphics.filterIsInstance<GraphicalBarcode>().single().increasesContents)
        host.insert(edit, R.string.edit_menu_qr_code).typeContent("B9")
        countUpOnce(edit)
        // "B9" counts up to "B10", so the number may grow by a digit.
        assertEquals(listOf("B9", "B10"), edit.editorPanel.graphics.filterIsInstance<GraphicalQRCode>().single().increasesContents)
    }

    @Test
    fun tableCellCountsUp() {
        val edit = host.newLabel()
        // Signed in as the login screens leave it (test code: the login job is the shell's).
        App.userEntity.value = UserInfo().apply { userId = "1001"; token = "t" }
        host.click(edit.getString(R.string.edit_menu_table)).run(500).typeContent("C1")
        countUpOnce(edit)
        // In a table, the counted contents belong to the clicked cell, not to the table.
        assertEquals(listOf("C1", "C2"), edit.editorPanel.graphics.filterIsInstance<GraphicalTable>().single().currentClickCell.increasesContents)
    }

    /** The selected element's data type row tapped, "Serial number" chosen, one copy more. */
    private fun countUpOnce(edit: EditActivity) {
        // The data type row shows its current value, manual input, which is tapped to change it.
        host.click(edit.getString(R.string.edit_data_type_manual_input)).run(500)
        host.click(edit.getString(R.string.edit_data_type_transmutation)).run(500)
        host.view<View>(R.id.edit_lv_increment_copies_add).performClick()
        host.run(500)
    }

    @Test
    fun serialNumberMustEndInSomethingThatCounts() {
        serial("A001")
        // "ABC" has no trailing digits to count up, so the input is refused.
        host.typeContent("ABC")
        assertEquals(host.app.getString(R.string.edit_element_cant_be_increment), ShadowToast.getTextOfLatestToast())
        // The input stays open until the content can count up.
        assertTrue(host.view<View>(R.id.edit_et_input_content).isShown)
    }
}

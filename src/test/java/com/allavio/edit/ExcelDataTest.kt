package com.allavio.edit

import android.os.Environment
import android.view.View
import com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity
import com.lee.editorpanel.item.GraphicalText
import evteren.AppHost
import hprt.com.evteren.R
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** J23: a spreadsheet on the device fills a text element, one page per row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ExcelDataTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun columnOfSheetFillsLabelPages() {
        // A workbook the user keeps on the device: a header row, then one row a label.
        File(Environment.getExternalStorageDirectory(), "fruit.xlsx").also { it.parentFile?.mkdirs() }.outputStream().use { out ->
            XSSFWorkbook().apply {
                val sheet = createSheet("Stock")
                listOf("Name", "Apple", "Pear", "Plum").forEachIndexed { i, name -> sheet.createRow(i).createCell(0).setCellValue(name) }
            }.write(out)
        }
        val edit = host.newLabel()
        host.click(edit.getString(R.string.edit_menu_text)).run(500).typeContent("Name")
        host.view<View>(R.id.edit_tv_data_type).performClick()
        host.run(500).click(edit.getString(R.string.edit_data_type_excel)).run(2000)
        assertTrue("${host.front}", host.front is ExcelAndroidRActivity)
        host.click("fruit.xlsx").run(3000)
        assertTrue(host.front === edit)
        host.view<View>(R.id.btnConfirm).performClick()
        host.run(1000)
        val text = edit.editorPanel.graphics.single() as GraphicalText
        assertEquals(listOf("Apple", "Pear", "Plum"), text.dataSource)
        assertEquals("Apple", text.content)
    }
}

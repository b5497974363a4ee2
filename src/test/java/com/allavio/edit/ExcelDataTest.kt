/*
 * Each test builds an .xlsx with Apache POI, creates a new label, adds a text element whose
 * content is the header to look for, and switches its data type to Excel so the spreadsheet screen
 * opens. The workbook reaches that screen in one of three ways: written to external storage,
 * returned as the system picker's result, or stored on the test server and listed from the cloud
 * drive. After the file is chosen the editor is back in front, and btnConfirm binds a column. The
 * bound rows are then read from the single GraphicalText's dataSource. The test that logs in
 * replaces host, so the @After step closes whichever host is current.
 */
package com.allavio.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import com.allavio.base.utils.AppUtils
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity
import com.lee.editorpanel.item.GraphicalText
import com.google.gson.JsonObject
import evteren.AppHost
import evteren.common.TestEvteRenApplication
import evteren.mine.account
import evteren.mine.freshInstall
import evteren.mine.logIn
import evteren.mine.started
import evteren.mine.store
import evteren.mine.stored
import evteren.ui.activity.HomeActivity
import hprt.com.evteren.R
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/** A spreadsheet on the device, one chosen in the system's file picker, or one in the cloud drive fills a text element, one page per row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ExcelDataTest {
    /**
     * A var because cloudSpreadsheetFillsLabelPages swaps in the logged-in host returned by logIn.
     */
    private var host = AppHost()

    @After
    fun close() {
        // Activities are finished before freshInstall runs, so the next test's home() finds none
        // left open.
        host.close()
        freshInstall()
    }

    @Test
    fun columnOfSheetFillsLabelPages() {
        // A workbook the user keeps on the device: a header row, then one row a label.
        File(Environment.getExternalStorageDirectory(), "fruit.xlsx").also { it.parentFile?.mkdirs() }.outputStream().use { out ->
            XSSFWorkbook().apply {
                val sheet = createSheet("Stock")
                // Row i gets one cell in column 0: row 0 is the header "Name", rows 1 to 3 are the
                // values.
                listOf("Name", "Apple", "Pear", "Plum").forEachIndexed { i, name -> sheet.createRow(i).createCell(0).setCellValue(name) }
            }.write(out)
        }
        val edit = host.newLabel()
        host.click(edit.getString(R.string.edit_menu_text)).run(500).typeContent("Name")
        host.view<View>(R.id.edit_tv_data_type).performClick()
        host.run(500).click(edit.getString(R.string.edit_data_type_excel)).run(2000)
        assertTrue("${host.front}", host.front is ExcelAndroidRActivity)
        // Tapping the file's name should close the spreadsheet screen and return to the editor.
        host.click("fruit.xlsx").run(3000)
        assertTrue(host.front === edit)
        host.view<View>(R.id.btnConfirm).performClick()
        host.run(1000)
        // single() fails if the label holds any element besides the text element.
        val text = edit.editorPanel.graphics.single() as GraphicalText
        assertEquals(listOf("Apple", "Pear", "Plum"), text.dataSource)
        // The header row is left out of the data source, and the element shows the first data row.
        assertEquals("Apple", text.content)
    }

    @Test
    fun columnChosenOnTheWheelFillsLabelPages() {
        File(Environment.getExternalStorageDirectory(), "stock.xlsx").also { it.parentFile?.mkdirs() }.outputStream().use { out ->
            XSSFWorkbook().apply {
                val sheet = createSheet("Stock")
                // Column 0 holds names and column 1 prices, each with its header in row 0.
                listOf("Name" to "Price", "Apple" to "cheap", "Pear" to "dear").forEachIndexed { i, (name, price) ->
                    sheet.createRow(i).apply { createCell(0).setCellValue(name); createCell(1).setCellValue(price) }
                }
            }.write(out)
        }
        val edit = host.newLabel()
        excelScreen(edit, "Name")
        host.click("stock.xlsx").run(3000)
        // These buttons show that the column wheels opened after the file was chosen.
        assertTrue(listOf("Cancel", "Add new", "Reset").all { it in host.texts() })
        // The third wheel lists the sheet's columns: the one below "Name" is "Price".
        host.tapWheel(R.id.options3, 1).view<View>(R.id.btnConfirm).performClick()
        host.run(1000)
        assertEquals(listOf("cheap", "dear"), (edit.editorPanel.graphics.single() as GraphicalText).dataSource)
    }

    @Test
    fun pickedSpreadsheetFillsLabelPages() {
        val edit = host.newLabel()
        val excel = excelScreen(edit, "Size")
        // Taps the view two places after textView in the same parent, which starts the system's
        // file picker.
        excel.findViewById<View>(R.id.textView).let { (it.parent as ViewGroup).getChildAt((it.parent as ViewGroup).indexOfChild(it) + 2) }.performClick()
        // The system's file picker hands back the file the user chose.
        val picked = File(host.app.cacheDir, "sizes.xlsx").apply { writeBytes(workbook("Size", "S", "M")) }
        // receiveResult matches this intent against the one the screen started for a result, so
        // its action, category and type must be the same.
        val picker = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        shadowOf(excel).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        host.run(3000)
        assertEquals(listOf("S", "M"), boundColumn(edit))
        // The chosen file is copied under its own name into the app's "excel" files directory.
        assertTrue(File(AppUtils.getRootFilesDir("excel"), "sizes.xlsx").isFile)
    }

    @Test
    fun cloudSpreadsheetFillsLabelPages() {
        val email = account("ailabel3@example.com", "pass-xl")
        host = started().logIn(email, "pass-xl")
        val server = TestEvteRenApplication.server
        // Reflection reaches the server's private store and its putFile, saving the workbook under
        // a key that the url below repeats after "/files/".
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        store.javaClass.getDeclaredMethod("putFile", String::class.java, ByteArray::class.java).apply { isAccessible = true }
            .invoke(store, "sheets/colours.xlsx", workbook("Colour", "Red", "Blue"))
        store("cloud_files", JsonObject().apply {
            // The record's owner is the userId of the one stored user with this email.
            addProperty("user_id", stored("users").single { it.get("email")?.asString == email }.get("userId").asString)
            addProperty("name", "colours.xlsx")
            addProperty("url", server.url() + "/files/sheets/colours.xlsx")
            addProperty("addTime", "2026-01-01 10:00:00")
        })
        // Passing home avoids the default home(), which would end the open activities and launch
        // again.
        val edit = host.newLabel(home = host.front as HomeActivity)
        // Here textView itself is tapped, which lists the cloud drive's files.
        excelScreen(edit, "Colour").findViewById<View>(R.id.textView).performClick()
        host.run(2000).click("colours.xlsx").run(3000)
        assertEquals(listOf("Red", "Blue"), boundColumn(edit))
    }

    /** A text element holding [header], its data type set to Excel: the spreadsheet screen in front. */
    private fun excelScreen(edit: EditActivity, header: String): ExcelAndroidRActivity {
        host.click(edit.getString(R.string.edit_menu_text)).run(500).typeContent(header)
        host.view<View>(R.id.edit_tv_data_type).performClick()
        host.run(500).click(edit.getString(R.string.edit_data_type_excel)).run(2000)
        return host.front as? ExcelAndroidRActivity ?: error("${host.front} ${host.texts()}")
    }

    /** Back in the editor, the first sheet's first column confirmed: the rows the text element prints. */
    private fun boundColumn(edit: EditActivity): List<String> {
        // Fails unless choosing the file has already returned to the editor.
        assertTrue("${host.front}", host.front === edit)
        host.view<View>(R.id.btnConfirm).performClick()
        host.run(1000)
        return (edit.editorPanel.graphics.single() as GraphicalText).dataSource
    }

    /** An .xlsx of one sheet whose first column holds [cells]. */
    private fun workbook(vararg cells: String) = ByteArrayOutputStream().also { out ->
        XSSFWorkbook().apply {
            val sheet = createSheet("Sheet1")
            // The first cell is the header, so workbook("Size", "S", "M") binds the rows S and M.
            cells.forEachIndexed { i, cell -> sheet.createRow(i).createCell(0).setCellValue(cell) }
        }.write(out)
    }.toByteArray()
}

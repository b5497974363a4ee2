/*
 * Tests ExcelHelper on workbooks built with Apache POI and written into a temporary folder.
 * getExcelMap turns every sheet into rows of cell text, for both .xlsx and .xls files. analyse
 * reports failures through a callback that arrives on the main looper. The goods helper builds the
 * same two sheets in either format, so both tests share their expectations.
 */
package com.allavio.base.utils

import android.os.Looper
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the Excel import of batch printing, products and bound barcodes reads from a sheet. */
@RunWith(RobolectricTestRunner::class)
class ExcelImportTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The file lives in the rule's folder, which is removed after each test.
     */
    private fun write(name: String, workbook: Workbook): File {
        val file = File(folder.root, name)
        file.outputStream().use { workbook.write(it) }
        return file
    }

    private fun goods(workbook: Workbook): Workbook = workbook.apply {
        createSheet("goods").apply {
            // Cell 1 is left out, so the gap between name and price shows how a missing cell
            // inside a row is read.
            createRow(0).apply { createCell(0).setCellValue("name"); createCell(2).setCellValue("price") }
            // Row 1 is skipped entirely; this row mixes a string, a boolean and a number.
            createRow(2).apply { createCell(0).setCellValue("tea"); createCell(1).setCellValue(true); createCell(2).setCellValue(12.5) }
            createRow(3).apply { createCell(0).cellFormula = "2+1"; createCell(1).cellFormula = "\"a\"&\"b\"" }
        }
        createSheet("empty")
        // Evaluating every formula stores the results of both formulas in their cells before the
        // workbook is written.
        creationHelper.createFormulaEvaluator().evaluateAll()
    }

    @Test
    fun cellsAreReadAsTheirTextRowByRow() {
        val sheets = ExcelHelper.getExcelMap(write("goods.xlsx", goods(XSSFWorkbook())))
        // Sheets keep their workbook order, and a sheet with no rows still appears as a key.
        assertEquals(listOf("goods", "empty"), sheets.keys.toList())
        val rows = sheets.getValue("goods")
        // The missing middle cell comes back as an empty string, so the row keeps its width of 3.
        assertArrayEquals(arrayOf("name", "", "price"), rows[0])
        // A row that was never created comes back as an array holding one empty string.
        assertArrayEquals(arrayOf(""), rows[1])
        assertArrayEquals(arrayOf("tea", "true", "12.5"), rows[2])
        // The numeric formula 2+1 is read as the double text 3.0, and the string formula as its
        // result, ab.
        assertArrayEquals(arrayOf("3.0", "ab"), rows[3])
    }

    @Test
    fun oldExcelFilesAreReadTooTextFormulasIncluded() {
        val rows = ExcelHelper.getExcelMap(write("goods.xls", goods(HSSFWorkbook()))).getValue("goods")
        assertArrayEquals(arrayOf("tea", "true", "12.5"), rows[2])
        assertArrayEquals(arrayOf("3.0", "ab"), rows[3])
    }

    @Test
    fun aMissingFileIsReportedOnTheMainThread() {
        var failed: Pair<Int, String>? = null
        ExcelHelper.analyse(File(folder.root, "gone.xlsx"), object : ExcelHelper.OnExcelAnalyseCallback {
            override fun onSuccess(excelContenet: MutableMap<String, Array<Array<String>>>) = Unit
            override fun onFailed(reason: Int, errorMsg: String) { failed = reason to errorMsg }
        })
        // Nothing has been reported before the main looper runs, so the failure is posted rather
        // than delivered inside analyse.
        assertEquals(null, failed)
        shadowOf(Looper.getMainLooper()).idle()
        // Idling the looper runs the posted callback, which carries the missing-file code.
        assertEquals(ExcelHelper.ERROR_FILE_NO_EXITS, failed?.first)
    }

    @Test
    fun aFileThatIsNoWorkbookFailsTheAnalysis() {
        val file = File(folder.root, "notes.xlsx").apply { writeText("not a workbook") }
        var reason = 0
        ExcelHelper.analyse(file, object : ExcelHelper.OnExcelAnalyseCallback {
            override fun onSuccess(excelContenet: MutableMap<String, Array<Array<String>>>) = Unit
            override fun onFailed(reason0: Int, errorMsg: String) { reason = reason0 }
        })
        // Analysis of a real file finishes off the main thread, so the test polls for up to 5
        // seconds and idles the looper every 20 ms until onFailed sets reason.
        val end = System.currentTimeMillis() + 5000
        while (reason == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If the wait times out, reason is still 0 and this assertion fails.
        assertEquals(ExcelHelper.ERROR_ANALYSE_FAIL, reason)
    }
}

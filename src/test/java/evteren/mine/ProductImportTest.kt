/*
 * Tests importing products from an Excel workbook. sheet writes a workbook into the phone's
 * Download folder. The importFrom extension then walks the product list, the Excel importer and
 * the app's file list, and taps the file by name. The results come back first to the importer and
 * then to the product list. Each test checks the goods the backend stored for the user. One test
 * covers a sheet with a name column, the other a sheet without one.
 */
package evteren.mine

import android.os.Environment
import com.hjq.permissions.Permission
import evteren.AppHost
import evteren.mine.ui.product.ProductInfoActivity
import evteren.mine.ui.product.excel.ProductExcelImportActivity
import hprt.com.evteren.R
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Products imported from an Excel file on the phone, chosen in the app's own file list. */
@RunWith(RobolectricTestRunner::class)
class ProductImportTest : AppTest() {
    @Test
    fun rowsOfTheChosenSheetBecomeProducts() = withNativeProductPages {
        val email = account("una@example.com", "pass-una")
        // The first row names the columns; the two rows after it are products, all cells written
        // as text.
        sheet("goods.xlsx", listOf("name", "code", "price"), listOf("Green tea", "6901234567892", "12.5"),
            listOf("Black tea", "6901234567893", "9"))
        val host = started().logIn(email, "pass-una").importFrom("goods.xlsx")
        // Only this user's goods are checked.
        val rows = stored("goods").filter { it.get("user_id").asString == uid(email) }
        assertEquals(setOf("Green tea", "Black tea"), rows.map { it.get("name").asString }.toSet())
        // The price is stored as the text "12.5", as it was written in the cell.
        assertEquals("12.5", rows.single { it.get("code").asString == "6901234567892" }.get("price").asString)
        // The list is read again: its first rows are on screen.
        assertTrue(host.texts().toString(), host.shows("Black tea"))
    }

    @Test
    fun aSheetWithoutANameColumnAddsNothing() = withNativeProductPages {
        val email = account("val@example.com", "pass-val")
        // The sheet has code and price columns but no "name".
        sheet("prices.xlsx", listOf("code", "price"), listOf("6901234567892", "12.5"))
        started().logIn(email, "pass-val").importFrom("prices.xlsx")
        // The import reports the missing column in a toast and stores no goods.
        assertEquals("no name column", ShadowToast.getTextOfLatestToast())
        assertTrue(stored("goods").none { it.get("user_id").asString == uid(email) })
    }

    /**
     * Finds the user's id by email; single fails unless exactly one user has that email.
     */
    private fun uid(email: String) = stored("users").single { it.get("email")?.asString == email }.get("userId").asString

    /** A workbook in the phone's Download folder, its first row naming the columns. */
    private fun sheet(name: String, vararg rows: List<String>) {
        // The Download folder on external storage is created if missing, so the file list can find
        // the workbook.
        val dir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        XSSFWorkbook().use { book ->
            val sheet = book.createSheet("goods")
            // Row i gets one string cell per value, at column j, in the order given.
            rows.forEachIndexed { i, cells -> sheet.createRow(i).apply { cells.forEachIndexed { j, c -> createCell(j).setCellValue(c) } } }
            File(dir, name).outputStream().use { book.write(it) }
        }
    }

    /** Products › Add data › Import Excel › from the phone, and the file tapped in the app's list of spreadsheets. */
    private fun AppHost.importFrom(file: String): AppHost {
        // The permission is granted up front, so the file list opens without a permission prompt.
        shadowOf(app).grantPermissions(Permission.READ_MEDIA_IMAGES)
        tap(R.id.tvProductInfo, 2500)
        val list = front as? ProductInfoActivity ?: error("$front ${texts()}")
        tap("Add data", 800).tap("Import Excel", 2000)
        val importer = front as? ProductExcelImportActivity ?: error("$front ${texts()}")
        // The product list waits for the importer's result, and the importer waits for the file
        // list's. The file tap therefore runs inside both, and the app then runs on after the list
        // gets its result.
        return forResult(list) {
            tap(R.id.templateLlExcelImportFromLocal, 2500)
            forResult(importer) { tap(file, 1500) }
        }.run(3000)
    }
}

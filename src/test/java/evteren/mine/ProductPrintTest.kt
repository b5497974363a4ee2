/*
 * Tests printing the user's products from the product list's "Print". The first test logs in with
 * a printer and two products, then selects all and goes through the editor and the print page. It
 * checks that one job is added per product. The second test stores a product for a plain account
 * with no default product template, and the print list then does not open. The top-level product
 * function seeds a goods record for any test in the package.
 */
package evteren.mine

import NorneZo.HPRTPrinterHelper
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.print.leave
import com.allavio.print.ui.activity.PrintActivity
import com.google.gson.JsonObject
import evteren.AppHost
import evteren.mine.ui.product.ProductInfoActivity
import evteren.mine.ui.product.print.ProductPrintActivity
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's products printed with the default product template, from the product list's "Print". */
@RunWith(RobolectricTestRunner::class)
class ProductPrintTest : AppTest() {
    private var host: AppHost? = null

    @After
    fun disconnect() = leave(host)

    @Test
    fun chosenProductsArePrintedOneLabelEach() = withNativeProductPages {
        // The two products are given as name and code pairs.
        val host = loggedInWithPrinter("quin@example.com", "pass-quin", "Green tea" to "6901234567892",
            "Black tea" to "6901234567893").also { this.host = it }
        host.tap("Me").tap(R.id.tvProductInfo, 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductInfoActivity)
        host.tap("Print", 2000)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductPrintActivity)
        // Both products are selected, then the print list opens them in the editor.
        host.tap("Select all", 500).tap(R.id.productTvToPrintList, 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is EditActivity)
        val before = HPRTPrinterHelper.printedJobs().size
        host.tap(R.id.edit_iv_bottom_print, 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is PrintActivity)
        host.tap(R.id.printTvBluetoothPrint, 5000)
        // Two selected products give two labels, so exactly two jobs are added.
        assertEquals(host.texts().toString(), before + 2, HPRTPrinterHelper.printedJobs().size)
    }

    @Test
    fun withoutADefaultTemplateNothingIsPrinted() = withNativeProductPages {
        val email = account("rob@example.com", "pass-rob")
        // The account gets a product but no default product template.
        product(email, "Green tea", "6901234567892")
        val host = started().logIn(email, "pass-rob").tap(R.id.tvProductInfo, 3000).tap("Print", 2000)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductPrintActivity)
        // Without a default template, the editor does not open and the print page stays in front.
        host.tap("Select all", 500).tap(R.id.productTvToPrintList, 1500)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductPrintActivity)
        // The page shows its prompt text instead.
        assertTrue(host.texts().toString(), host.shows("请先添加本地模板"))
    }
}

/** A product the user [email] keeps on the backend before the test (adding one is tested in ProductTest). */
fun product(email: String, name: String, code: String) {
    // The user's id is looked up by email, and the goods record is stored under it.
    val uid = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
    // The record gets the user id, name, code and an update time.
    store("goods", JsonObject().apply {
        addProperty("user_id", uid); addProperty("name", name); addProperty("code", code)
        addProperty("update_time", "2024-01-01 00:00:00")
    })
}

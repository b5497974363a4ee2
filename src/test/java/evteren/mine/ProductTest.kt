/*
 * Tests the native product database pages: adding, renaming, deleting with and without a search,
 * editing a price in place, previewing, and listing templates. Each test puts an account and goods
 * on the server, logs in through the Me tab and drives the pages with taps and typed text. It then
 * checks both the server's rows and the texts on screen. The add and change pages hand their
 * result back to the list screen, so those steps run inside forResult with the list as caller.
 * productPage seeds two products and opens the list, goods reads names back from the server, and
 * editFields finds the input fields by walking the view tree.
 */
package evteren.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.allavio.base.data.bean.TemplateProduct
import com.bin.david.form.core.SmartTable
import com.google.gson.JsonObject
import evteren.AppHost
import evteren.mine.ui.product.ProductInfoActivity
import evteren.mine.ui.product.add.ProductAddActivity
import evteren.mine.ui.product.change.ProductChangeDataActivity
import evteren.mine.ui.product.preview.ProductsPreviewActivity
import evteren.mine.ui.product.template.ProductTemplateActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The product database and product templates, on its native pages, which the server's feature flag
 * `use_commodity_database_old_function` turns on (else the pages are Flutter's).
 */
@RunWith(RobolectricTestRunner::class)
class ProductTest : AppTest() {
    @Test
    fun productAddedByHandIsStoredAndListed() = withNativeProductPages {
        val email = account("lou@example.com", "pass-lou")
        // tvProductInfo on the Me tab opens the product list; 2500 ms lets it load.
        val host = started().logIn(email, "pass-lou").tap(R.id.tvProductInfo, 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductInfoActivity)
        // Kept before the add page opens, since front changes then and forResult needs the list as
        // the caller.
        val list = host.front!!
        // Add data opens a menu, and its Import add custom entry leads to the add page.
        host.tap("Add data", 800).tap("Import add custom", 2000)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductAddActivity)
        host.forResult(list) {
            // The fields come in column order: the name first, then the code.
            val fields = editFields(front!!)
            fields[0].setText("Green tea 250 g")
            fields[1].setText("6901234567892")
            tap(R.id.productTvSave, 3000)
        }
        // The server row must carry both values, so a field order other than name then code fails
        // here.
        assertTrue(stored("goods").any { it.get("name")?.asString == "Green tea 250 g" && it.get("code")?.asString == "6901234567892" })
        assertTrue(host.texts().toString(), host.shows("Green tea 250 g"))
    }

    @Test
    fun productTemplatesListTheUsersTemplates() = withNativeProductPages {
        val email = account("max@example.com", "pass-max")
        // This row, unlike those of productTemplate, has no file or picture; the test checks only
        // that its name is listed.
        val uid = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
        store("var_templates", JsonObject().apply {
            addProperty("user_id", uid); addProperty("name", "Shelf label 40x30"); addProperty("from", "1")
            addProperty("default", 0); addProperty("update_time", "2024-01-01 00:00:00")
        })
        val host = started().logIn(email, "pass-max").tap(R.id.tvProductTemplate, 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductTemplateActivity)
        assertTrue(host.texts().toString(), host.shows("Shelf label 40x30"))
    }

    @Test
    fun productRenamedOnItsEditPage() = withNativeProductPages {
        val host = productPage("noa@example.com")
        // Kept before the tap, as the caller that gets the edit page's result.
        val list = host.front!!
        host.tap("Black tea", 2000)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductChangeDataActivity)
        host.forResult(list) {
            // Only the first field, the name, changes; the code is left as it was.
            editFields(front!!)[0].setText("Black tea 100 g")
            tap(R.id.tvModify, 3000)
        }
        // Compared as a set, so the order of the server's rows does not matter; Green tea must be
        // unchanged.
        assertEquals(setOf("Black tea 100 g", "Green tea"), goods("noa@example.com").toSet())
        assertTrue(host.texts().toString(), host.shows("Black tea 100 g"))
    }

    /** The manage icon collapses the header: the list shows check boxes and the button deletes what is checked. */
    @Test
    fun checkedProductIsDeletedInManageMode() = withNativeProductPages {
        val host = productPage("oto@example.com")
        val page = host.front!!
        // The manage icon has no id to find it by, so it is read from the header's binding through
        // its private field by reflection. findBinding gives null when the header has no binding,
        // and !! then fails the test.
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(page.findViewById<View>(R.id.KHeaderBar))!!
        (binding.javaClass.getDeclaredField("mboundView12").apply { isAccessible = true }.get(binding) as View).performClick()
        // 2000 ms lets the list switch to check boxes and shows the Delete data button.
        host.run(2000)
        assertTrue(host.texts().toString(), host.shows("Delete data"))
        // Only rows that are laid out are children of the RecyclerView, so the row for Green tea
        // must be on screen for single to find it.
        val rows = page.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.item_product_name).text == "Green tea" }
            .findViewById<View>(R.id.itemProductCheck).performClick()
        // 500 ms lets the check register before Delete data is tapped.
        host.run(500).tap("Delete data", 3000)
        assertEquals(listOf("Black tea"), goods("oto@example.com"))
        assertFalse(host.texts().toString(), host.shows("Green tea"))
    }

    /** A search that the box shows stays applied when the list is read again after a delete. */
    @Test
    fun searchStaysAppliedAfterADelete() = withNativeProductPages {
        val host = productPage("ria@example.com")
        // Green coffee is stored after the list opened; like Green tea it matches the search
        // Green, while Black tea does not.
        product("ria@example.com", "Green coffee", "6901234567003")
        val page = host.front!!
        // Typing Green filters the list; 2000 ms lets the filter apply.
        host.type(R.id.clearEditText, "Green").run(2000)
        assertFalse(host.texts().toString(), host.shows("Black tea"))
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(page.findViewById<View>(R.id.KHeaderBar))!!
        (binding.javaClass.getDeclaredField("mboundView12").apply { isAccessible = true }.get(binding) as View).performClick()
        host.run(2000)
        val rows = page.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.item_product_name).text == "Green tea" }
            .findViewById<View>(R.id.itemProductCheck).performClick()
        host.run(500).tap("Delete data", 3000)
        // Deleting Green tea leaves Black tea and Green coffee on the server, while the screen,
        // still filtered by Green, shows only Green coffee.
        assertEquals(setOf("Black tea", "Green coffee"), goods("ria@example.com").toSet())
        assertTrue(host.texts().toString(), host.shows("Green coffee"))
        assertFalse(host.texts().toString(), host.shows("Black tea"))
    }

    /** A price with two decimals takes a digit typed before its point. */
    @Test
    fun priceIsEditedBeforeItsPoint() = withNativeProductPages {
        val email = account("price@example.com", "pass-sol")
        product(email, "Green tea", "6901234567002")
        val uid = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
        // The price is set on the stored row before the app starts, so the edit page loads 12.50.
        stored("goods").single { it.get("user_id").asString == uid }.addProperty("price", "12.50")
        val host = started().logIn(email, "pass-sol").tap(R.id.tvProductInfo, 2500)
        val list = host.front!!
        host.tap("Green tea", 2000)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductChangeDataActivity)
        host.forResult(list) {
            // The price is the fifth column; its row is below the small test screen's fold, and a swipe brings it up.
            val rows = front!!.findViewById<RecyclerView>(R.id.template_rv_data_list)
            // Position 4 is the fifth row, the price.
            rows.scrollToPosition(4)
            run(300)
            // findViewHolderForAdapterPosition gives null while row 4 is not laid out; !! then
            // fails the test.
            val price = rows.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<EditText>(R.id.editText)
            assertEquals("12.50", price.text.toString())
            // The cursor goes between "12" and ".50", and the user types a 3 there.
            price.setSelection(2)
            // The text is inserted at the cursor, as a keyboard would: 12 + 3 + .50 makes 123.50.
            price.text.insert(price.selectionStart, "3")
            tap(R.id.tvModify, 3000)
        }
        assertEquals("123.50", stored("goods").single { it.get("user_id").asString == uid }.get("price").asString)
    }

    @Test
    fun previewTablesTheUsersProducts() = withNativeProductPages {
        // Preview is tapped on the product list; 2500 ms lets the table page load.
        val host = productPage("pim@example.com").tap("Preview", 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductsPreviewActivity)
        val table = host.front!!.findViewById<SmartTable<TemplateProduct>>(R.id.table).tableData
        // Column 1 of each row is read as the name; the names are compared as a set, so row order
        // does not matter.
        assertEquals(setOf("Black tea", "Green tea"), (0 until table.rowCount).map { table.getCellText(it, 1) }.toSet())
    }

    /** [email] with two products logs in and opens the product page from the Me tab. */
    private fun productPage(email: String): AppHost {
        // Every productPage user has the same password, so only the email tells them apart.
        account(email, "pass-goods")
        product(email, "Black tea", "6901234567001")
        product(email, "Green tea", "6901234567002")
        // 2500 ms lets the list load both products before the caller looks at it.
        val host = started().logIn(email, "pass-goods").tap(R.id.tvProductInfo, 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductInfoActivity)
        return host
    }

    /** The names of [email]'s products on the server. */
    private fun goods(email: String): List<String> {
        val uid = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
        // Filtered by user, since the server keeps goods for every account a test made.
        return stored("goods").filter { it.get("user_id").asString == uid }.map { it.get("name").asString }
    }

    /** The fields of a product's add or edit page, in the order of its columns. */
    private fun editFields(page: Activity): List<EditText> {
        val found = ArrayList<EditText>()
        fun walk(v: View) {
            // Only EditTexts with the id editText count, so other inputs on the page, such as a
            // search box, are left out.
            if (v is EditText && v.id == R.id.editText) found += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // The walk goes depth first from the decor view, so the fields come out in layout order,
        // hidden ones included.
        walk(page.window.decorView)
        return found
    }
}

package evteren.mine

import android.widget.EditText
import com.google.gson.JsonObject
import evteren.mine.ui.product.ProductInfoActivity
import evteren.mine.ui.product.add.ProductAddActivity
import evteren.mine.ui.product.template.ProductTemplateActivity
import hprt.com.evteren.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J46, J48: the product database and product templates, on its native pages, which the server's feature flag
 * `use_commodity_database_old_function` turns on (else the pages are Flutter's).
 */
@RunWith(RobolectricTestRunner::class)
class ProductTest : AppTest() {
    @Test
    fun productAddedByHandIsStoredAndListed() = withNativeProductPages {
        val email = account("lou@example.com", "pass-lou")
        val host = started().logIn(email, "pass-lou").tap(R.id.tvProductInfo, 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductInfoActivity)
        val list = host.front!!
        host.tap("Add data", 800).tap("Import add custom", 2000)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductAddActivity)
        host.forResult(list) {
            val fields = front!!.window.decorView.let { root ->
                val found = ArrayList<EditText>()
                fun walk(v: android.view.View) {
                    if (v is EditText && v.id == R.id.editText) found += v
                    if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
                }
                walk(root)
                found
            }
            fields[0].setText("Green tea 250 g")
            fields[1].setText("6901234567892")
            tap(R.id.productTvSave, 3000)
        }
        assertTrue(stored("goods").any { it.get("name")?.asString == "Green tea 250 g" && it.get("code")?.asString == "6901234567892" })
        assertTrue(host.texts().toString(), host.shows("Green tea 250 g"))
    }

    /** J48 */
    @Test
    fun productTemplatesListTheUsersTemplates() = withNativeProductPages {
        val email = account("max@example.com", "pass-max")
        val uid = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
        store("var_templates", JsonObject().apply {
            addProperty("user_id", uid); addProperty("name", "Shelf label 40x30"); addProperty("from", "1")
            addProperty("default", 0); addProperty("update_time", "2024-01-01 00:00:00")
        })
        val host = started().logIn(email, "pass-max").tap(R.id.tvProductTemplate, 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductTemplateActivity)
        assertTrue(host.texts().toString(), host.shows("Shelf label 40x30"))
    }
}

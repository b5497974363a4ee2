package evteren.mine

import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.edit.close
import com.allavio.edit.view
import com.allavio.provider.utils.TemplateHelper
import com.allavio.template.ui.activity.DataBindingActivity
import evteren.AppHost
import evteren.mine.ui.product.template.ProductTemplateActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.widget.EditText
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.nio.file.Files

/** A product template made in the editor, its text bound to the product's name, uploaded as the user's. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ProductTemplateMakeTest : AppTest() {
    private var host: AppHost? = null

    /** The screens a test opened close with it (an editor left open would take the next one's label). */
    @After
    fun closeScreens() {
        host?.close()
    }

    @Test
    fun newTemplateBoundToTheNameIsUploadedAndListed() = withNativeProductPages {
        val email = account("tamsin@example.com", "pass-tamsin")
        val host = started().also { host = it }.logIn(email, "pass-tamsin").tap(R.id.tvProductTemplate, 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductTemplateActivity)
        host.tap(R.id.base_tv_right, 1500).tap("Edit by hand", 1000)
        host.type(R.id.edit_et_label_set_label_width, "2").type(R.id.edit_et_label_set_label_height, "1")
            .tap(R.id.edit_tv_label_set_new, 2000)
        assertTrue("${host.front} ${host.texts()}", host.front is EditActivity)
        host.addText("Product").bind("Name").type(R.id.etInput, "Shelf 2x1").tap(R.id.tvConfirm, 3000)
        val row = stored("var_templates").single { it.get("user_id").asString == uid(email) }
        assertEquals("Shelf 2x1", row.get("name").asString)
        val label = TemplateHelper.getInstance().analyse(download(row.get("fileUrl").asString))!!
        assertEquals("name", label.objectList.drawObjects.single().name)
        assertTrue(host.texts().toString(), host.front is ProductTemplateActivity && host.shows("Shelf 2x1"))
    }

    @Test
    fun editedTemplateReplacesItsFileOnTheServer() = withNativeProductPages {
        val email = account("ulric@example.com", "pass-ulric")
        val id = productTemplate(email, "Shelf A", default = true)
        val host = started().also { host = it }.logIn(email, "pass-ulric").tap(R.id.tvProductTemplate, 2500)
        host.tap("Shelf A", 800).tap("Edit", 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is EditActivity)
        // The binding screen starts unbound (a new field list clears the rows): the text is bound anew, to the code.
        host.bind("Code").tap(R.id.tvConfirm, 3000)
        val row = stored("var_templates").single { it.get("user_id").asString == uid(email) }
        assertEquals(id, row.get("id").asString)
        val label = TemplateHelper.getInstance().analyse(download(row.get("fileUrl").asString))!!
        assertEquals("code", label.objectList.drawObjects.single().name)
    }

    @Test
    fun theServerRefusesATemplateOverTheLimit() = withNativeProductPages {
        val email = account("vera@example.com", "pass-vera")
        repeat(9) { productTemplate(email, "Shelf $it", default = it == 0) }
        val host = started().also { host = it }.logIn(email, "pass-vera").tap(R.id.tvProductTemplate, 2500)
        host.tap(R.id.base_tv_right, 1500).tap("Edit by hand", 1000)
        host.type(R.id.edit_et_label_set_label_width, "2").type(R.id.edit_et_label_set_label_height, "1")
            .tap(R.id.edit_tv_label_set_new, 2000)
        // Meanwhile a tenth template is made on another phone.
        productTemplate(email, "Shelf 9")
        host.addText("Product").bind("Name").tap(R.id.tvConfirm, 3000)
        assertEquals("模板数量达上限", ShadowToast.getTextOfLatestToast())
        assertTrue("${host.front} ${host.texts()}", host.front is DataBindingActivity)
        assertEquals(10, stored("var_templates").count { it.get("user_id").asString == uid(email) })
    }

    /** Inserts a text element showing [text] in the editor in front. */
    private fun AppHost.addText(text: String): AppHost {
        val edit = front as EditActivity
        assertTrue("${edit.editorPanel.widthInPx}", edit.editorPanel.widthInPx > 10)
        tap(edit.getString(R.string.edit_menu_text), 500)
        view<View>(R.id.edit_tv_current_content).performClick()
        run(500).view<EditText>(R.id.edit_et_input_content).setText(text)
        view<View>(R.id.edit_iv_finish).performClick()
        return run(500)
    }

    /** "Bind", the last element's field chosen, "Confirm": the name of the template is asked. */
    private fun AppHost.bind(field: String): AppHost {
        tap(R.id.edit_tv_bottom_binding, 2000)
        assertTrue("$front ${texts()}", front is DataBindingActivity)
        return tap(R.id.template_tv_field_name, 800).tap(field, 500).tap(R.id.template_tv_confirm, 800)
    }

    private fun uid(email: String) = stored("users").single { it.get("email")?.asString == email }.get("userId").asString

    /** A file the backend stand-in serves, kept on the phone under its own name. */
    private fun download(url: String): String =
        File(Files.createTempDirectory("var").toFile(), url.substringAfterLast('/')).apply { writeBytes(URL(url).readBytes()) }.absolutePath
}

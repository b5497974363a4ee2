/*
 * Tests the product template pages shown in Flutter. The Dart side is not run, so each test calls
 * the activity's onMethodCall itself, with the method name and argument map the page would send.
 * The Result it passes ignores every reply. The first test checks that making a template the
 * default stores its file on the phone and updates the page's state. The second opens a template
 * in the editor with two goods and checks that printing adds one job per goods item. The host
 * field is filled only by the printing test, and the @After step passes it to leave.
 */
package evteren.mine

import NorneZo.HPRTPrinterHelper
import com.allavio.base.utils.AppUtils
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.print.leave
import com.allavio.print.ui.activity.PrintActivity
import com.allavio.provider.utils.TemplateHelper
import evteren.AppHost
import evteren.mine.ui.product.flutter.FlutterProductTemplateActivity
import hprt.com.evteren.R
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Product templates on the Flutter pages (the server's flag `use_commodity_database_old_function` off, as it is by default): the
 * page itself is Dart (not here), so the call it makes on the app's channel is made as it would be.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterProductTemplateTest : AppTest() {
    /**
     * Set only by tests that connect a printer; it stays null otherwise.
     */
    private var host: AppHost? = null

    @After
    fun disconnect() = leave(host)

    @Test
    fun templateTheFlutterPageMakesDefaultIsKeptOnThePhone() {
        val email = account("wanda@example.com", "pass-wanda")
        // Two templates are stored, with Shelf A as the current default, so choosing Shelf B is a
        // real change.
        productTemplate(email, "Shelf A", default = true)
        val id = productTemplate(email, "Shelf B")
        val host = started().logIn(email, "pass-wanda").tap(R.id.tvProductTemplate, 2500)
        val page = host.front as? FlutterProductTemplateActivity ?: error("${host.front} ${host.texts()}")
        val chosen = stored("var_templates").single { it.get("id").asString == id }
        // The map holds the chosen template's id, name and stored file and image urls, with the
        // flags default and delete both set to 1.
        val arguments = mapOf("templateId" to id, "templateName" to "Shelf B", "fileUrl" to chosen.get("fileUrl").asString,
            "imageUrl" to chosen.get("imageUrl").asString, "default" to 1, "delete" to 1)
        // The event that makes the page change its default template; the Result's callbacks are
        // empty because the test checks the effect, not the reply.
        page.onMethodCall(MethodCall("f2nChangeTemplateEvent", arguments), object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        host.run(3000)
        // The default variable template is kept under a fixed name in the app's files, so it is
        // replaced and not added to.
        val kept = File(AppUtils.getRootFilesDir("template/variable/default"), "default_variable_template.tprt")
        // The kept file is parsed, and its label name must be Shelf B's.
        assertEquals("Shelf B", TemplateHelper.getInstance().analyse(kept.absolutePath)?.fileInfo?.labelName)
        // The page also remembers Shelf B as its default and has an editor panel loaded.
        assertTrue(page.defaultSelect?.templateId == id && page.editorPanel != null)
    }

    /** The Flutter page opens a bound template in the editor with the goods chosen on it: one label each is printed. */
    @Test
    fun templateOpenedWithGoodsPrintsOneLabelEach() {
        // Also stored in the field, so the printer is disconnected after the test.
        val host = loggedInWithPrinter("goodsbatch@example.com", "pass-goods").also { this.host = it }
        host.tap("Me").tap(R.id.tvProductTemplate, 2500)
        val page = host.front as? FlutterProductTemplateActivity ?: error("${host.front} ${host.texts()}")
        val uid = stored("users").single { it.get("email")?.asString == "goodsbatch@example.com" }.get("userId").asString
        // The test relies on the user having exactly one stored template.
        val shelf = stored("var_templates").single { it.get("user_id").asString == uid }
        val template = mapOf("templateId" to shelf.get("id").asString, "templateName" to "Shelf",
            "fileUrl" to shelf.get("fileUrl").asString, "imageUrl" to shelf.get("imageUrl").asString)
        // Two goods, each with only a name, are passed with the template.
        val goods = listOf(mapOf("name" to "Green tea"), mapOf("name" to "Black tea"))
        page.onMethodCall(MethodCall("f2nOpenTemplateEditorPageEvent", mapOf("template" to template, "goodsList" to goods)),
            object : MethodChannel.Result {
                override fun success(result: Any?) {}
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
                override fun notImplemented() {}
            })
        host.run(3000)
        assertTrue("${host.front} ${host.texts()}", host.front is EditActivity)
        // The count is taken before printing, since printed jobs add up across the test.
        val before = HPRTPrinterHelper.printedJobs().size
        host.tap(R.id.edit_iv_bottom_print, 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is PrintActivity)
        host.tap(R.id.printTvBluetoothPrint, 5000)
        // Two goods give two labels, so exactly two jobs are added.
        assertEquals(host.texts().toString(), before + 2, HPRTPrinterHelper.printedJobs().size)
    }
}

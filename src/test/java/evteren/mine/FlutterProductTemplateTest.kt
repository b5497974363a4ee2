package evteren.mine

import com.allavio.base.utils.AppUtils
import com.allavio.provider.utils.TemplateHelper
import evteren.mine.ui.product.flutter.FlutterProductTemplateActivity
import hprt.com.evteren.R
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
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
    @Test
    fun templateTheFlutterPageMakesDefaultIsKeptOnThePhone() {
        val email = account("wanda@example.com", "pass-wanda")
        productTemplate(email, "Shelf A", default = true)
        val id = productTemplate(email, "Shelf B")
        val host = started().logIn(email, "pass-wanda").tap(R.id.tvProductTemplate, 2500)
        val page = host.front as? FlutterProductTemplateActivity ?: error("${host.front} ${host.texts()}")
        val chosen = stored("var_templates").single { it.get("id").asString == id }
        val arguments = mapOf("templateId" to id, "templateName" to "Shelf B", "fileUrl" to chosen.get("fileUrl").asString,
            "imageUrl" to chosen.get("imageUrl").asString, "default" to 1, "delete" to 1)
        page.onMethodCall(MethodCall("f2nChangeTemplateEvent", arguments), object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        host.run(3000)
        val kept = File(AppUtils.getRootFilesDir("template/variable/default"), "default_variable_template.tprt")
        assertEquals("Shelf B", TemplateHelper.getInstance().analyse(kept.absolutePath)?.fileInfo?.labelName)
        assertTrue(page.defaultSelect?.templateId == id && page.editorPanel != null)
    }
}

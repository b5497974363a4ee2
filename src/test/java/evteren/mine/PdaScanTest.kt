package evteren.mine

import NorneZo.HPRTPrinterHelper
import android.content.Intent
import android.view.View
import com.allavio.print.leave
import com.allavio.template.ui.viewmodel.TemplateCloudViewModel
import com.blankj.utilcode.util.RomUtils
import com.lee.editorpanel.item.BaseIncrementalGraphical
import evteren.AppHost
import evteren.mine.ui.product.template.ProductTemplateActivity
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

/**
 * On a PDA: with the product templates page open, the device's built-in scanner broadcasts what it read;
 * a code matched to the user's product database prints that product on the default product template, or in
 * copy mode the scanned text itself.
 */
@RunWith(RobolectricTestRunner::class)
class PdaScanTest : AppTest() {
    private var host: AppHost? = null

    @After
    fun disconnect() {
        leave(host)
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
    }

    @Test
    fun scannedCodeOfAStoredProductIsPrinted() = withNativeProductPages {
        val host = onTemplatesPage("pda1@example.com", R.id.rbMatch)
        val before = HPRTPrinterHelper.printedJobs().size
        host.app.sendBroadcast(Intent("com.kte.scan.result").putExtra("code", "6901234567892\n"))
        host.run(4000)
        assertEquals(host.texts().toString(), before + 1, HPRTPrinterHelper.printedJobs().size)
        // The label printed carries the product's name in the text bound to the field "name".
        assertEquals("Green tea", printedText(host))
    }

    @Test
    fun codeOfNoStoredProductPrintsNothing() = withNativeProductPages {
        val host = onTemplatesPage("pda2@example.com", R.id.rbMatch)
        val before = HPRTPrinterHelper.printedJobs().size
        host.app.sendBroadcast(Intent("android.intent.action.SCANRESULT").putExtra("value", "4000000000006"))
        host.run(4000)
        assertEquals(before, HPRTPrinterHelper.printedJobs().size)
        assertTrue("${host.front}", host.front is ProductTemplateActivity)
    }

    @Test
    fun inCopyModeTheScannedTextIsPrintedAsItIs() = withNativeProductPages {
        val host = onTemplatesPage("pda3@example.com", R.id.rbCopy)
        val before = HPRTPrinterHelper.printedJobs().size
        host.app.sendBroadcast(Intent("android.intent.ACTION_DECODE_DATA").putExtra("code", "LOT-42\r\n"))
        host.run(4000)
        assertEquals(host.texts().toString(), before + 1, HPRTPrinterHelper.printedJobs().size)
        assertEquals("LOT-42", printedText(host))
    }

    @Test
    fun aScanWhileTheTemplateFailedToLoadLeavesThePageFree() = withNativeProductPages {
        val host = onTemplatesPage("pda4@example.com", R.id.rbCopy) { email ->
            // The server no longer has the default template's file, so the page holds no label to print on.
            val uid = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
            stored("var_templates").filter { it.get("user_id").asString == uid }
                .forEach { it.addProperty("fileUrl", it.get("fileUrl").asString + ".gone") }
        }
        val before = HPRTPrinterHelper.printedJobs().size
        host.app.sendBroadcast(Intent("com.kte.scan.result").putExtra("code", "LOT-43"))
        host.run(3000)
        assertEquals(before, HPRTPrinterHelper.printedJobs().size)
        // No loading circle, which the user cannot close, is left over the page.
        assertTrue(host.windows().none { it.findViewById<View>(R.id.base_tv_loading_text) != null })
    }

    /** The text of the label the page printed, in its element bound to the product field "name". */
    private fun printedText(host: AppHost): String {
        val model = ReflectionHelpers.getField<Lazy<TemplateCloudViewModel>>(host.front, "cloudModel\$delegate").value
        return model.editorPanel.value!!.graphics.filterIsInstance<BaseIncrementalGraphical>().single { it.name == "name" }.content
    }

    /**
     * On a PDA (utilcode names the ROM from the maker the device reports), [email] with a default product
     * template and a product logs in, connects the printer and opens the product templates page, where the
     * scan mode is asked once: the user picks [mode], matching scans to the product database or copying them.
     * [before] runs, with [email], just before the page is opened.
     */
    private fun onTemplatesPage(email: String, mode: Int, before: (String) -> Unit = {}): AppHost {
        ShadowBuild.setManufacturer("alps")
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        val host = loggedInWithPrinter(email, "pass-pda", "Green tea" to "6901234567892").also { this.host = it }
        before(email)
        host.tap("Me").tap(R.id.tvProductTemplate, 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductTemplateActivity)
        return host.tap(mode, 300).tap(R.id.tvConfirm, 1500)
    }
}

/*
 * Tests a file another app opens with this one. Each test builds an ACTION_VIEW intent with a file
 * Uri, aimed at IntentReceiverActivity, passes it to started(intent = ...), and checks which
 * screen ends up in front. A PDF must reach PDFEditActivity with its path in the "pdfPath" extra;
 * a .tprt label must reach EditActivity with the label's width.
 */
package evteren.ui

import com.allavio.edit.close
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.print.ui.activity.PDFEditActivity
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.ObjectList
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.TemplateHelper
import evteren.mine.AppTest
import evteren.mine.started
import evteren.ui.activity.IntentReceiverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A file another app opens with this one goes through the start to its screen. */
@RunWith(RobolectricTestRunner::class)
class SharedFileTest : AppTest() {
    @Test
    fun sharedPdfOpensInThePdfLayout() {
        val app = RuntimeEnvironment.getApplication()
        // Holds only a PDF header and end marker; only the screen reached and the path passed on
        // are checked.
        val pdf = File(app.cacheDir, "invoice.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        // The MIME type is given explicitly here, while the label intent below carries only the
        // file's Uri.
        val open = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf")
            .setComponent(ComponentName(app, IntentReceiverActivity::class.java))
        val host = started(intent = open)
        assertTrue("${host.front} ${host.texts()}", host.front is PDFEditActivity)
        assertTrue(host.front!!.intent.getStringExtra("pdfPath")!!.contains("invoice.pdf"))
    }

    @Test
    fun sharedLabelOpensInTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        val label = PrtLabel().apply {
            fileInfo = FileInfo(labelName = "Crate", width = "40", height = "30")
            objectList = ObjectList().apply { drawObjects = ArrayList() }
        }
        // TemplateHelper writes the label into the cache dir, where the intent below expects it as
        // Crate.tprt.
        TemplateHelper.getInstance().create(label, "Crate", app.cacheDir.absolutePath)
        val open = Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(File(app.cacheDir, "Crate.tprt")))
            .setComponent(ComponentName(app, IntentReceiverActivity::class.java))
        val host = started(intent = open).run(2000)
        assertTrue("${host.front} ${host.texts()}", host.front is EditActivity)
        // The width given as the string "40" in FileInfo must reach the editor as 40 within 0.01.
        assertEquals(40f, (host.front as EditActivity).editorPanel.attribute.width, 0.01f)
        host.close()
    }
}

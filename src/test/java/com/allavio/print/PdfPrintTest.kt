package com.allavio.print

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.allavio.base.utils.AppUtils
import com.allavio.print.ui.activity.PDFEditActivity
import com.allavio.print.ui.activity.PDFMainActivity
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * As far as it runs here: a PDF picked from the device's files is copied in, listed in the PDF
 * history and opened on the layout screen. Its pages are drawn by pdfium's native library, which has
 * no build for this JVM, so the layout screen gets no pages here.
 */
@RunWith(RobolectricTestRunner::class)
class PdfPrintTest {
    private var host: AppHost? = null

    @After
    fun leave() = leave(host)

    @Test
    fun pickedPdfIsListedAndOpens() {
        val host = home().also { this.host = it }
        host.click("File print").run(1500)
        val main = host.front as? PDFMainActivity ?: error("${host.front} in front: ${host.texts()}")
        host.clickId(R.id.llImportFromLocal).run(500)
        // The system's file picker hands back the file the user chose.
        val pdf = File(host.app.cacheDir, "invoice.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val picker = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        host.run(2000)
        assertTrue(File(AppUtils.getRootFilesDir("share/doc"), "invoice.pdf").isFile)
        host.click("invoice.pdf").run(2000)
        val edit = host.front as? PDFEditActivity ?: error("${host.front} in front: ${host.texts()}")
        assertTrue(edit.intent.getStringExtra("pdfPath")!!.contains("share/doc/invoice.pdf"))
        assertEquals("invoice.pdf", edit.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}

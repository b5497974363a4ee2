/*
 * Covers converting Office documents to PDF through "File print". The picked helper walks home to
 * the import screen, taps local import, then answers the document picker through Robolectric's
 * shadow as if the user had chosen the given file, and finally taps its name to start the upload.
 * One test builds a minimal docx and checks the saved PDF and the path the layout screen receives;
 * the other sends a file the server refuses and expects its message, no saved file and no screen
 * change.
 */
package com.allavio.template

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.allavio.base.utils.AppUtils
import com.allavio.print.clickId
import com.allavio.print.ui.activity.PDFEditActivity
import com.allavio.print.ui.activity.PDFMainActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * An Office document picked on "File print" is sent to the server
 * (`/api/tem.app_public/fileToPdf`), and the PDF it makes is saved on the phone and opened on the layout screen
 * (whose pages pdfium's native library would draw: it has no build for this JVM).
 */
@RunWith(RobolectricTestRunner::class)
class PdfConvertTest : TemplateTest() {
    private fun picked(file: File) {
        host = home()
        host.click("File print").run(1500)
        val main = host.front as? PDFMainActivity ?: error("${host.front} in front: ${host.texts()}")
        host.clickId(R.id.llImportFromLocal).run(500)
        // receiveResult delivers the result to the request started with an equal intent, so the
        // action, category and type must match the picker the screen opened.
        val picker = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        host.run(2000).click(file.name).run(3000)
    }

    @Test
    fun aWordDocumentIsConvertedSavedAndOpened() {
        val docx = File(RuntimeEnvironment.getApplication().cacheDir, "memo.docx")
        // A docx is a zip archive; one word/document.xml entry with a single run of text is enough
        // for the server to lay out "Shelf B4".
        ZipOutputStream(docx.outputStream()).use {
            it.putNextEntry(ZipEntry("word/document.xml"))
            it.write("<w:document xmlns:w=\"w\"><w:body><w:p><w:r><w:t>Shelf B4</w:t></w:r></w:p></w:body></w:document>".toByteArray())
        }
        picked(docx)
        val pdf = File(AppUtils.getPDFConvertPath(), "memo.docx.pdf")
        // ISO-8859-1 maps each byte to one char, so the PDF's binary parts read without decoding
        // errors and the text can be searched.
        val text = pdf.readText(Charsets.ISO_8859_1)
        // In PDF syntax a parenthesised string followed by the ' operator draws that text on a new
        // line, so this finds the document's words on the page.
        assertTrue(text, text.startsWith("%PDF") && "(Shelf B4) '" in text)
        val edit = host.front as? PDFEditActivity ?: error("${host.front} in front: ${host.texts()}")
        // The saved name is the source name with .pdf appended, in the convert folder.
        assertTrue(edit.intent.getStringExtra("pdfPath")!!.contains("pdf/convert/memo.docx.pdf"))
    }

    @Test
    fun aDocumentTheServerCannotConvertShowsItsMessage() {
        picked(File(RuntimeEnvironment.getApplication().cacheDir, "old.doc").apply { writeBytes(byteArrayOf(-48, -49, 17, -32)) })
        assertEquals("this kind of file can't be converted", ShadowToast.getTextOfLatestToast())
        // A refused conversion writes nothing to the convert folder.
        assertFalse(File(AppUtils.getPDFConvertPath(), "old.doc.pdf").exists())
        assertTrue("${host.front}", host.front is PDFMainActivity)
    }
}

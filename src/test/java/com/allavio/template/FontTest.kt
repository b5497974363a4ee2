/*
 * Drives the font flows end to end on the test app host: the font page opened from the Me tab, a
 * font download refused in the CN region, and the missing-font prompt shown when a local template
 * opens. Every check finds the font by its family name, which is both the downloaded file's name
 * in the app's font folder and the fontName key of its DbFont row. A finished download is proven
 * three ways: the file's bytes equal the served copy, the row's fontPath points at the file, and
 * the typeface list holds the family. The sign helper must run before home opens the Local tab so
 * that the template is listed.
 */
package com.allavio.template

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.allavio.base.utils.AppUtils
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.provider.attribute.TextTypefaceHolder
import com.allavio.provider.common.App
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.template.DrawObject
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.Font
import com.allavio.provider.data.template.ObjectList
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.TemplateHelper
import evteren.mine.tap
import com.allavio.template.ui.activity.FontActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Fonts. The home screen fetches the server's font list into DbFont rows; the font page (route
 * "/TemplateModule/fontActivity", a server-listed item of the Me tab's app list) downloads and deletes a font; opening a
 * template whose text uses a font the phone lacks offers to download it first.
 */
@RunWith(RobolectricTestRunner::class)
class FontTest : TemplateTest() {
    /**
     * The same string names the file on disk, keys the DbFont row and is the text shown on the
     * font page.
     */
    private val family = "Noto Sans Ogham"
    /**
     * The copy the server hands out, used as the byte-for-byte reference for a downloaded file.
     */
    private val served = File("stubs/server/data/files/fonts/NotoSansOgham.ttf")
    /**
     * A getter, so the font folder is resolved on each use rather than when the test object is
     * built.
     */
    private val file get() = File(AppUtils.getRootFilesDir("font"), family)
    /**
     * findFirst gives null when no row matches, so a missing row fails at the first property read.
     */
    private fun row() = LitePal.where("fontName = ?", family).findFirst(DbFont::class.java)

    @Test
    fun theFontPageDownloadsAFontAndDeletesIt() {
        // The Me tab's app list holds the server's "Fonts" item, which opens the page by its route.
        host = home().tap("Me", 2500).tap("Fonts", 2000)
        assertTrue("${host.front}", host.front is FontActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Latin", family)))

        // findViewById returns the first download icon in the view tree, which the assertions that
        // follow tie to this family.
        host.front!!.findViewById<View>(R.id.template_iv_download).performClick()
        host.run(3000)
        // Comparing whole contents shows that the full file arrived, not merely that a file was
        // created.
        assertTrue(file.readBytes().contentEquals(served.readBytes()))
        assertEquals(file.absolutePath, row().fontPath)
        assertTrue(family in TextTypefaceHolder.getTypefaceList())

        // Tapping the downloaded font's row asks for confirmation, and Confirm deletes the font.
        host.click(family).run(500).click("Confirm").run(1000)
        assertFalse(file.exists())
        // Deleting keeps the row but blanks its path, so the font stays listed and can be
        // downloaded again.
        assertEquals("", row().fontPath)
        assertFalse(family in TextTypefaceHolder.getTypefaceList())
    }

    @Test
    fun inTheCnRegionAVipFontAsksToLogInAndIsNotDownloaded() {
        host = home()
        // isCN is app-wide, so the finally block resets it; otherwise later tests would run in the
        // CN region.
        App.isCN.value = true
        try {
            // Opens the page by its route directly instead of going through the Me tab.
            ARouter.getInstance().build("/TemplateModule/fontActivity").navigation()
            host.run(2000)
            val rows = host.front!!.findViewById<RecyclerView>(R.id.template_rv_font)
            // Index 2 is the third row the RecyclerView has laid out, the VIP font whose file the
            // last assertion expects to be absent.
            rows.getChildAt(2).findViewById<View>(R.id.template_iv_download).performClick()
            host.run(1000)
            assertTrue(host.texts().toString(), "Login get more VIP" in host.texts())
            assertFalse(File(AppUtils.getRootFilesDir("font"), "Noto Sans Lydian").exists())
        } finally {
            App.isCN.value = false
        }
    }

    @Test
    fun aTemplateThatNeedsAMissingFontGetsItBeforeTheEditorOpens() {
        sign()
        host = home().localTab()
        host.click("Sign").run(500).click("Open").run(1000)
        // The prompt counts the template's text fonts that the phone lacks, here the single
        // family.
        assertTrue(host.texts().toString(), "1 fonts are missing" in host.texts())

        host.click("Confirm").run(3000)
        assertTrue(file.readBytes().contentEquals(served.readBytes()))
        assertEquals(file.absolutePath, row().fontPath)
        // If the cast fails, the message carries the front activity and its texts, which shows
        // where the flow stopped.
        val edit = host.front as? EditActivity ?: error("${host.front} ${host.texts()}")
        assertEquals("Sign", edit.editorPanel.attribute.name)
    }

    @Test
    fun declinedTheTemplateOpensWithoutTheFont() {
        sign()
        host = home().localTab()
        // Cancel skips the download but still opens the template in the editor.
        host.click("Sign").run(500).click("Open").run(1000).click("Cancel").run(2000)
        assertTrue("${host.front} ${host.texts()}", host.front is EditActivity)
        assertFalse(file.exists())
    }

    /** A local template "Sign" whose text uses the server's first font. */
    private fun sign() {
        val label = PrtLabel().apply {
            fileInfo = FileInfo(labelName = "Sign", width = "40", height = "30")
            objectList = ObjectList().apply {
                drawObjects = arrayListOf(DrawObject(id = "1", type = "Text", name = "t", data = "Hello", startX = "2",
                    startY = "2", width = "30", height = "6").apply { font = Font(fontSize = "4", fontFamily = family) })
            }
        }
        saved("Sign")
        // Written into the same local file folder that the Local tab lists.
        TemplateHelper.getInstance().create(label, "Sign", AppUtils.getRootFilesDir("template/local/file").absolutePath)
    }
}

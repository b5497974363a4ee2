/*
 * Checks label creation driven by paper. One path picks a paper in the catalogue from the "+" menu
 * and expects the editor to open at that paper's size, with the paper's code kept as recently
 * used. The other sets the paper code that a printer read would set, then follows the row home
 * shows for it to a recommended template and into the editor.
 */
package com.allavio.template

import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.provider.common.App
import com.allavio.provider.data.database.RecentlyUseConsumablesInfo
import com.allavio.template.ui.activity.consumables.TemplateConsumablesActivity
import com.allavio.template.ui.recommend.template.RecommendTemplateActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner

/** The label-paper catalogue (home "+" menu, "Create label by paper"; it lists the papers of the unit set, inch in English by default) and the templates recommended for a paper. */
@RunWith(RobolectricTestRunner::class)
class PaperCatalogueTest : TemplateTest() {
    @Test
    fun catalogueShowsThePaperCategories() {
        val host = home().plusMenu("Create label by paper").run(3000)
        assertTrue("${host.front}", host.front is TemplateConsumablesActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("All", "Gap labels")))
    }

    @Test
    fun anInchPaperUnderAllStartsALabelOfItsSizeAndIsKeptAsRecent() {
        // Clears recents left by earlier tests, so the list afterwards holds only this pick.
        LitePal.deleteAll(RecentlyUseConsumablesInfo::class.java)
        val host = home().plusMenu("Create label by paper").run(3000)
        host.click("White gap label 2x1in").run(3000)
        val edit = host.front as? EditActivity ?: error("${host.front} ${host.texts()}")
        // The 2x1in paper reaches the editor in millimetres: 2 × 25.4 = 50.8 wide and 1 × 25.4 =
        // 25.4 high.
        assertEquals(50.8f, edit.editorPanel.attribute.width, 0.01f)
        assertEquals(25.4f, edit.editorPanel.attribute.height, 0.01f)
        // The pick is stored by its paper code, LP2010, not by its display name.
        assertEquals(listOf("LP2010"), LitePal.findAll(RecentlyUseConsumablesInfo::class.java).map { it.codeNum })
    }

    /** The paper in the printer (its tag's code, read at connect) brings its row to home, and its templates. */
    @Test
    fun thePaperInThePrinterRecommendsTemplatesOfItsSize() {
        val host = home()
        try {
            // Sets the app-wide recommendation as a connect-time read would; the run that follows
            // gives home time to show the paper's row.
            App.updateRecommendTemplateInfo("LP4030")
            host.run(2000)
            assertTrue(host.texts().toString(), "White gap label 40x30" in host.texts())
            host.click("White gap label 40x30").run(2000)
            assertTrue("${host.front} ${host.texts()}", host.front is RecommendTemplateActivity)
            assertTrue(host.texts().toString(), "Price tag 40x30" in host.texts())
            host.click("Price tag 40x30").run(3000)
            val edit = host.front as? EditActivity ?: error("${host.front} ${host.texts()}")
            assertEquals("Price tag 40x30", edit.editorPanel.attribute.name)
        } finally {
            // Cleared in finally because the value is app-wide and would keep the row on home in
            // later tests.
            App.recommendTemplate.value = null
        }
    }
}

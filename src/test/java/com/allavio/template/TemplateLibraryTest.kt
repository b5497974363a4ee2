package com.allavio.template

import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.template.ui.activity.open.TemplateOpenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The template library (home "+" menu, "Open template"): its categories list the templates of the unit set
 * (inch in English by default), and a template opens in the editor.
 */
@RunWith(RobolectricTestRunner::class)
class TemplateLibraryTest : TemplateTest() {
    @Test
    fun aCategoryListsItsTemplatesAndOneOpensInTheEditor() {
        host = home().plusMenu("Open template").run(3000)
        assertTrue("${host.front}", host.front is TemplateOpenActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("All", "Retail", "Office", "Shipping label 4x6in")))
        assertTrue(host.texts().toString(), "Price tag 40x30" !in host.texts())

        host.click("Office").run(2000)
        assertTrue(host.texts().toString(), "There are no templates in Office" in host.texts())
        host.click("Retail").run(2000).click("Shipping label 4x6in").run(3000)
        val edit = host.front as? EditActivity ?: error("${host.front} ${host.texts()}")
        assertEquals("Shipping label 4x6in", edit.editorPanel.attribute.name)
        assertEquals(101.6f, edit.editorPanel.attribute.width, 0.01f)
    }
}

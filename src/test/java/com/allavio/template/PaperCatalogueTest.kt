package com.allavio.template

import com.allavio.template.ui.activity.consumables.TemplateConsumablesActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J43: the label-paper catalogue (home "+" menu, "Create label by paper"). */
@RunWith(RobolectricTestRunner::class)
class PaperCatalogueTest : TemplateTest() {
    @Test
    fun catalogueShowsThePaperCategories() {
        val host = home().plusMenu("Create label by paper").run(3000)
        assertTrue("${host.front}", host.front is TemplateConsumablesActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("All", "Gap labels")))
    }
}

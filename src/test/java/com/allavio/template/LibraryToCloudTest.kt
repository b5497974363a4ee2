package com.allavio.template

import android.view.View
import com.allavio.edit.typeContent
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.template.ui.activity.TemplateUploadActivity
import evteren.mine.account
import evteren.mine.logIn
import evteren.mine.stored
import hprt.com.evteren.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The library screen offers no "add to my cloud" of its own; a library template opened in the
 * editor goes to the user's cloud by the editor's "Template save as cloud".
 */
@RunWith(RobolectricTestRunner::class)
class LibraryToCloudTest : TemplateTest() {
    /** A library screen an earlier test left open keeps its downloads (of its own files folder); a new process has none. */
    @Test
    fun aLibraryTemplateIsSavedToTheUsersCloud() {
        val email = account("libby@example.com", "secret1")
        host = home().logIn(email, "secret1")
        host.plusMenu("Open template").run(3000).click("Retail").run(2000).click("Shipping label 4x6in").run(3000)
        val edit = host.front as? EditActivity ?: error("${host.front} ${host.texts()}")
        host.click(edit.getString(R.string.edit_menu_text)).run(500).typeContent("Fragile")
        edit.findViewById<View>(R.id.edit_iv_toolbar_more).performClick()
        host.run(500).click("Template save as cloud").run(2000)
        assertTrue("${host.front} ${host.texts()}", host.front is TemplateUploadActivity)
        host.click("Upload").run(4000)
        val row = stored("templates").single { it.get("name").asString == "Shipping label 4x6in" }
        assertTrue(row.toString(), row.get("file_web").asString.endsWith(".tprt"))
    }
}

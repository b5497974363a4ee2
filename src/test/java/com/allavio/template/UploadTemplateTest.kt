/*
 * Drives the Local tab's upload path from start to finish. saved writes a label file and its
 * preview, an account is made and logged in, the template is picked and sent through
 * TemplateUploadActivity, and the test server's "templates" rows are checked afterwards. The
 * second test first puts a row with the same name into the user's cloud through api. That keeps
 * the first Upload on the upload screen, and the "Cover" choice then has to replace that row.
 */
package com.allavio.template

import com.allavio.provider.common.App
import com.allavio.template.ui.activity.TemplateUploadActivity
import evteren.mine.account
import evteren.mine.logIn
import evteren.mine.stored
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A local template uploaded to the user's cloud, from the Local tab's "Upload". */
@RunWith(RobolectricTestRunner::class)
class UploadTemplateTest : TemplateTest() {
    @Test
    fun localTemplateGoesToTheCloud() {
        // The label file and preview are written before home() launches the app.
        saved("Shelf")
        val email = account("uma@example.com", "secret1")
        val host = home().logIn(email, "secret1").localTab()
        host.click("Shelf").run(500).click("Upload").run(2000)
        assertTrue("${host.front} ${host.texts()}", host.front is TemplateUploadActivity)
        host.click("Upload").run(4000)
        // single fails when there is no row named Shelf or more than one, so the upload must leave
        // exactly one.
        val row = stored("templates").single { it.get("name").asString == "Shelf" }
        assertTrue(row.toString(), row.get("file_web").asString.endsWith(".tprt"))
        // Once the upload is done, the upload screen is no longer in front.
        assertTrue(host.texts().toString(), host.front !is TemplateUploadActivity)
    }

    @Test
    fun uploadOverANameTheGroupHoldsOverwritesIt() {
        saved("Bin")
        val email = account("ulf@example.com", "secret1")
        val host = home().logIn(email, "secret1").localTab()
        // The same name in the user's cloud, put there from elsewhere.
        api("/api/tem.app_public/addUserTemplateNwe", "user_id" to App.userEntity.value!!.userId,
            "name" to "Bin", "width" to "10", "height" to "10")
        host.click("Bin").run(500).click("Upload").run(2000)
        host.click("Upload").run(4000)
        // Because the name is already in the cloud, Upload leaves the upload screen open, and
        // "Cover" is then chosen on it.
        assertTrue("${host.front} ${host.texts()}", host.front is TemplateUploadActivity)
        host.click("Cover").run(4000)
        val row = stored("templates").single { it.get("name").asString == "Bin" }
        // The seeded row had width "10", and saved writes width "40". A width of 40 therefore
        // shows the row was replaced by the local file, not kept.
        assertTrue(row.toString(), row.get("file_web").asString.endsWith(".tprt") && row.get("width").asFloat == 40f)
        assertTrue(host.texts().toString(), host.front !is TemplateUploadActivity)
    }
}

/*
 * Tests the logged-in user's cloud templates under "Enter my template". Each test creates an
 * account, logs in, and adds templates through the API as that user. It then works the list
 * through clicks and checks both the backend's stored templates and the texts on screen. One test
 * deletes a template; the other copies one and expects the first free numbered name.
 */
package com.allavio.template

import com.allavio.provider.common.App
import evteren.mine.account
import evteren.mine.logIn
import evteren.mine.stored
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's cloud templates, in "my templates", Cloud tab, logged in. */
@RunWith(RobolectricTestRunner::class)
class CloudTemplatesTest : TemplateTest() {
    @Test
    fun cloudTemplateIsListedThenDeleted() {
        val email = account("tess@example.com", "secret1")
        // The logged-in user's id is read below, so the added templates belong to this user.
        val host = home().logIn(email, "secret1")
        api("/api/tem.app_public/addUserTemplateNwe", "user_id" to App.userEntity.value!!.userId,
            "name" to "Crate", "width" to "40", "height" to "30")
        host.plusMenu("Enter my template").run(3000)
        assertTrue(host.texts().toString(), "Crate" in host.texts())

        host.click("Crate").run(500).click("Net alert view delete").run(500)
        host.click("Confirm").run(2000)
        // The template must be gone from the backend's stored rows, not only from the list.
        assertTrue(stored("templates").none { it.get("name").asString == "Crate" })
        assertFalse("Crate" in host.texts())
    }

    @Test
    fun cloudTemplateIsCopiedUnderAFreeName() {
        val email = account("tom@example.com", "secret1")
        val host = home().logIn(email, "secret1")
        // "Box" and "Box_1" are both taken, so a copy of Box must be named "Box_2".
        for (name in listOf("Box", "Box_1")) api("/api/tem.app_public/addUserTemplateNwe",
            "user_id" to App.userEntity.value!!.userId, "name" to name, "width" to "40", "height" to "30")
        host.plusMenu("Enter my template").run(3000)

        host.click("Box").run(500).click("Copy").run(1000)
        host.click("Confirm").run(3000)
        // single fails on zero or several matches, so exactly one copy must exist.
        val copy = stored("templates").single { it.get("name").asString == "Box_2" }
        // The copy keeps the source's width of 40.
        assertTrue(copy.toString(), copy.get("width").asFloat == 40f)
        assertTrue(host.texts().toString(), "Box_2" in host.texts())
    }
}

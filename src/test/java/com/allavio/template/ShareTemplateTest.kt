package com.allavio.template

import android.content.ClipData
import android.content.ClipboardManager
import androidx.test.platform.app.InstrumentationRegistry
import com.allavio.base.utils.AppUtils
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.edit.utils.EditorPrefs
import com.allavio.provider.common.App
import com.google.gson.JsonParser
import evteren.AppHost
import evteren.common.TestEvteRenApplication
import evteren.mine.account
import evteren.mine.logIn
import evteren.mine.stored
import evteren.mine.tap
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A cloud template shared by a code with a validity, and a shared code pasted on the phone opens the template. */
@RunWith(RobolectricTestRunner::class)
class ShareTemplateTest : TemplateTest() {
    private val clipboard get() = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)

    /** A cloud template of the logged-in user, made before the test; its id. */
    private fun cloudTemplate(name: String): String = JsonParser.parseString(api("/api/tem.app_public/addUserTemplateNwe",
        "user_id" to App.userEntity.value!!.userId, "name" to name, "width" to "40", "height" to "30",
        "url" to "$name.tprt", "image" to "$name.png")).asJsonObject.getAsJsonObject("data").get("id").asString

    private fun daysValid(code: String): Long {
        val share = stored("shares").single { it.get("id").asString == code }
        return (share.get("expire_time").asLong - System.currentTimeMillis() / 1000 + 60) / 86400
    }

    /** The code between the quotes of the text the app copied. */
    private fun copiedCode(): String = clipboard.primaryClip!!.getItemAt(0).text.toString().substringAfter("\"").substringBefore("\"")

    @Test
    fun sharedTemplateCodeIsCopiedForADay() {
        host = home().logIn(account("sol@example.com", "secret1"), "secret1")
        cloudTemplate("Parcel")
        host.plusMenu("Enter my template").run(3000).click("Parcel").run(500).click("Share").run(2000)
        val code = copiedCode()
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString(), code.isNotEmpty())
        assertEquals(1, daysValid(code))
    }

    @Test
    fun longerValidityIsForVipOnly() {
        host = home().logIn(account("vic@example.com", "secret1"), "secret1")
        cloudTemplate("Parcel")
        App.isCN.value = true
        try {
            host.plusMenu("Enter my template").run(3000).click("Parcel").run(500).click("Share").run(1000)
            host.click("30 days").run(500)
            assertTrue(host.texts().toString(), "Upgrade to VIP for more services" in host.texts())
            host.tap(R.id.ivOff, 500).click("Copy").run(2000)
            assertEquals(1, daysValid(copiedCode()))
        } finally {
            App.isCN.value = false
        }
    }

    @Test
    fun pastedShareCodeOpensTheTemplate() {
        host = home().logIn(account("rex@example.com", "secret1"), "secret1")
        saved("Parcel")
        val dir = AppUtils.getRootFilesDir("template/local")
        putFile("Parcel.tprt", dir.resolve("file").listFiles()!!.single().readBytes())
        putFile("Parcel.png", dir.resolve("image/Parcel").readBytes())
        val share = api("/api/tem.app_public/shareTemplate", "user_id" to App.userEntity.value!!.userId, "id" to cloudTemplate("Parcel"), "time" to "1")
        val code = JsonParser.parseString(share).asJsonObject.getAsJsonObject("data").get("senha_string").asString
        // The user copies the text a friend sent, and comes back to the app (the home guide was seen before).
        clipboard.setPrimaryClip(ClipData.newPlainText("", "Template Parcel (40 × 30): \"$code\""))
        EditorPrefs.saveHomeGuideStatus(true)
        comeBack(host)
        assertTrue("${host.front} ${host.texts()}", host.front is EditActivity)
        assertTrue(host.texts().toString(), "Parcel" in host.texts())
    }

    @Test
    fun pastedTextWithoutAValidCodeOpensNothing() {
        host = home().logIn(account("nia@example.com", "secret1"), "secret1")
        clipboard.setPrimaryClip(ClipData.newPlainText("", "see \"NOSUCHCODE\""))
        EditorPrefs.saveHomeGuideStatus(true)
        val home = host.front
        comeBack(host)
        assertTrue("${host.front}", host.front === home)
        // The app took the code (it clears what it read) and asked the server, which refused it.
        assertTrue(clipboard.primaryClip?.getItemAt(0)?.text.isNullOrEmpty())
    }

    /** The user leaves the app and comes back to the home screen. */
    private fun comeBack(host: AppHost) {
        val home = host.front!!
        InstrumentationRegistry.getInstrumentation().run {
            runOnMainSync { callActivityOnPause(home); callActivityOnResume(home) }
        }
        host.run(4000)
    }

    /** A file on the backend stand-in's file store, as the uploader leaves it. */
    private fun putFile(key: String, bytes: ByteArray) {
        val server = TestEvteRenApplication.server
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        store.javaClass.getDeclaredMethod("putFile", String::class.java, ByteArray::class.java).apply { isAccessible = true }
            .invoke(store, key, bytes)
    }
}

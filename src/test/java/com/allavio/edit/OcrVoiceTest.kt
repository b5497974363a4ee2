/*
 * Checks that OCR and voice text are offered only to a signed-in user in the CN region and only
 * while the day's quota lasts. The editor helper swaps in a freshly started, logged-in host, turns
 * the region on, and opens a new label from the home activity. Quota use is a stored "ocr_use" row
 * whose id holds the user id, a type number and today's date. The @After method closes the host,
 * wipes the stored data and turns the region off again, because the region and the stored rows are
 * shared app-wide.
 */
package com.allavio.edit

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.allavio.edit.ui.activity.edit.EditActivity
import com.lee.editorpanel.item.GraphicalText
import com.allavio.edit.ui.activity.ocr.TakePicActivity
import com.allavio.provider.common.App
import com.google.gson.JsonObject
import evteren.AppHost
import evteren.mine.account
import evteren.mine.freshInstall
import evteren.mine.logIn
import evteren.mine.started
import evteren.mine.store
import evteren.mine.stored
import evteren.ui.activity.HomeActivity
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** OCR and voice text, offered in the CN region to a signed-in user within the day's quota. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class OcrVoiceTest {
    /**
     * This is a var because the editor helper replaces it with a logged-in host.
     */
    private var host = AppHost()

    @After
    fun close() {
        host.close()
        freshInstall()
        App.isCN.value = false
    }

    /** The editor of a signed-in user in the CN region. */
    private fun editor(email: String) = run {
        // Login comes first, then the region is switched on before the label opens, so the editor
        // starts in the CN region.
        host = started().logIn(account(email, "pass-ocr"), "pass-ocr")
        App.isCN.value = true
        host.newLabel(home = host.front as HomeActivity)
    }

    @Test
    fun photoOcrWithinQuotaOpensCamera() {
        // Both permissions are granted before the insert, so the camera screen opens without a
        // permission prompt.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val edit = editor("ocr@example.com")
        host.insert(edit, R.string.edit_insert_ocr).run(2000)
        assertTrue("${host.front} ${host.texts()}", host.front is TakePicActivity)
    }

    @Test
    fun voiceQuotaUsedUpOffersVip() {
        val edit = editor("voice@example.com")
        // single() fails unless exactly one stored user has this email; its userId forms the quota
        // key.
        val user = stored("users").single { it.get("email")?.asString == "voice@example.com" }.get("userId").asString
        // Locale.ROOT keeps the digits ASCII whatever the default locale is, so the key matches
        // the same yyyy-MM-dd day the app reads.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        // A count of 5 is written for today's key before the voice insert, so the app finds the
        // quota used.
        store("ocr_use", JsonObject().apply { addProperty("id", "$user/2/$today"); addProperty("count", 5) })
        host.insert(edit, R.string.edit_insert_voice).run(1500)
        // The expected tip is the quota message formatted with "50", followed directly by the
        // voice-OCR text.
        val tip = edit.getString(R.string.edit_ocr_use_more_todo_tip, "50") + edit.getString(R.string.edit_text_voice_ocr)
        assertTrue(host.texts().toString(), tip in host.texts())
    }

    @Test
    fun voiceTextGoesIntoTheLabelAsHeard() {
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val edit = editor("speak@example.com")
        host.insert(edit, R.string.edit_insert_voice).run(1500)
        // The voice screen is captured now, because the listening screen opened by the start tap
        // takes the front.
        val voice = host.front!!
        host.click(edit.getString(R.string.edit_voice_start)).run(500)
        // The speech service (none runs here) answers the listening dialog with what it heard.
        val listening = host.front!!
        shadowOf(voice).receiveResult(listening.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("results", arrayListOf("Shelf 7.")))
        // The listening screen is closed by hand, so the voice screen comes back in front.
        listening.finish()
        host.run(1000)
        host.click(edit.getString(R.string.base_confirm)).run(2000)
        assertTrue("${host.front}", host.front is EditActivity)
        // "Shelf 7." as heard arrives as "Shelf 7", so the trailing full stop is dropped on the
        // way into the label.
        assertEquals(listOf("Shelf 7"), edit.editorPanel.graphics.filterIsInstance<GraphicalText>().map { it.content })
    }
}

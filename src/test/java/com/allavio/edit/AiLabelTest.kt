package com.allavio.edit

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.edit.ui.activity.ocr.OpenPhotoAlbumResultCallback
import com.allavio.edit.ui.activity.ocr.TakePicActivity
import com.allavio.provider.common.App
import com.allavio.provider.data.database.RecentlyUseInfo
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import evteren.AppHost
import evteren.mine.withServerFlag
import evteren.mine.account
import evteren.mine.forResult
import evteren.mine.freshInstall
import evteren.mine.logIn
import evteren.mine.started
import evteren.mine.store
import evteren.mine.stored
import evteren.ui.activity.HomeActivity
import hprt.com.evteren.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A label made from a photo by the AI scan (signed in, within the day's quota, offered by the server's flag). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AiLabelTest {
    private var host = AppHost()

    @After
    fun close() {
        host.close()
        freshInstall()
    }

    /** Signed in as [email] with the AI scan offered; "+", "Create label new", the size typed, "AI scan" tapped. */
    private fun aiScan(email: String, width: String, height: String): HomeActivity {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        host = started().logIn(account(email, "pass-ai"), "pass-ai")
        val home = host.front as HomeActivity
        home.findViewById<View>(R.id.iv_tab_center).performClick()
        host.run(500).click(home.getString(R.string.base_create_label_new)).run(1000)
        host.view<EditText>(R.id.edit_et_label_set_label_width).setText(width)
        host.view<EditText>(R.id.edit_et_label_set_label_height).setText(height)
        host.view<View>(R.id.ll_label_scan).performClick()
        host.run(2000)
        return home
    }

    @Test
    fun photoBecomesSavedLabel() = withAiScan {
        // The size is typed in inches (the unit outside the CN region): 2 x 1.5 in, sent as whole millimetres.
        val home = aiScan("ailabel@example.com", "2", "1.5")
        val take = host.front as? TakePicActivity ?: error("${host.front} ${host.texts()}")
        // The camera can't run here: the photo (a dark label on a white table) comes in as the album's result does.
        val photo = File(host.app.cacheDir, "label-photo.jpg")
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            setPixels(IntArray(160 * 120) { Color.DKGRAY }, 0, 160, 150, 100, 160, 120)
        }
        photo.writeBytes(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray())
        OpenPhotoAlbumResultCallback(take).onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
        host.run(3000)
        // The label's area found in the photo is what the crop frame offers; the user confirms it.
        host.forResult(home) { take.findViewById<View>(R.id.imageView4).performClick(); run(1000) }
        val cut = JSONObject(shadowOf(take).resultIntent.getStringExtra("data")!!)
        assertEquals("160x120", "${cut.getInt("width")}x${cut.getInt("height")}")
        host.run(4000)
        // The generated template is saved on the device, listed as recently used, and opened in the editor.
        assertEquals(50f, (host.front as EditActivity).editorPanel.attribute.width, 0.01f)
        val row = LitePal.findAll(RecentlyUseInfo::class.java).last()
        assertEquals(50f, row.width, 0.01f)
        assertEquals(38f, row.height, 0.01f)
        assertTrue(File(row.imageUrl).exists())
        assertTrue(row.localUrl, File(row.localUrl).exists())
        val sent = stored("ai_templates").single { it.get("user_id").asString == App.userId }
        assertTrue(sent.get("file_web").asString.endsWith(".tprt"))
    }

    @Test
    fun usedUpQuotaOffersVip() = withAiScan {
        val email = account("ailabel2@example.com", "pass-ai")
        val user = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        store("ocr_use", JsonObject().apply { addProperty("id", "$user/3/$today"); addProperty("count", 5) })
        val home = aiScan(email, "2", "1.5")
        assertTrue(host.front === home)
        val tip = home.getString(R.string.edit_ocr_use_more_todo_tip, "50") + home.getString(R.string.home_ai_scan)
        assertTrue(host.texts().toString(), tip in host.texts())
    }

    @Test
    fun emptyWidthAsksForAWidth() = withAiScan {
        // The width field cleared before "AI scan": a hint, and the home screen stays.
        val home = aiScan("ailabel3@example.com", "", "1.5")
        assertTrue("${host.front} ${host.texts()}", host.front === home)
        assertEquals(home.getString(R.string.base_label_width_no_invalid), ShadowToast.getTextOfLatestToast())
    }

    /** Runs [test] with the AI scan offered, as the server's feature flag `disabled_ai_scan_use` turned off does. */
    private fun withAiScan(test: () -> Unit) = withServerFlag("disabled_ai_scan_use", false, test)
}

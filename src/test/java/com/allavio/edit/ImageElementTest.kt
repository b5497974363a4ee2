/*
 * Each test creates a new label, opens the insert menu's image entry and picks one source, then
 * checks that the editor is back in front holding a GraphicalImage. The icon test also switches
 * the image to black-and-white and drags its threshold slider with raw touch events. The cloud
 * test first logs in and stores a cloud_files record for that user. Because logging in replaces
 * host, the @After step closes whichever host is current before freshInstall.
 */
package com.allavio.edit

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.allavio.edit.ui.activity.edit.CloudImageActivity
import com.allavio.template.ui.activity.logo.LogoActivity
import com.google.gson.JsonObject
import com.lee.editorpanel.item.GraphicalImage
import com.warkiz.widget.IndicatorSeekBar
import evteren.AppHost
import evteren.common.TestEvteRenApplication
import evteren.ui.activity.HomeActivity
import evteren.mine.account
import evteren.mine.freshInstall
import evteren.mine.logIn
import evteren.mine.started
import evteren.mine.store
import evteren.mine.stored
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Image elements from the icon library and the cloud drive; black-and-white with its threshold.
 * Gallery photos with their crop are in GalleryImageTest. The doodle (GraphicalDoodle, DoodleView) is reached by
 * no screen: nothing creates either.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ImageElementTest {
    /**
     * A var because imageFromCloudDrive swaps in the host returned by logIn.
     */
    private var host = AppHost()

    @After
    fun close() {
        host.close()
        freshInstall()
    }

    @Test
    fun iconFromLibraryWithThreshold() {
        val edit = host.newLabel()
        host.insert(edit, R.string.edit_menu_image).click(edit.getString(R.string.base_normal_icon)).run(2500)
        assertTrue("${host.front}", host.front is LogoActivity)
        // "Star" is an icon in the library list, and tapping it should return to the editor.
        host.click("Star").run(3000)
        assertTrue(host.front === edit)
        val image = edit.editorPanel.graphics.filterIsInstance<GraphicalImage>().single()
        // This button puts the image in black-and-white and shows the threshold slider.
        host.click(edit.getString(R.string.base_text_image_black)).run(500)
        // The threshold slider dragged to its right end, as a finger does.
        val slider = host.view<IndicatorSeekBar>(R.id.isb_definition)
        val t = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.width / 2f, slider.height / 2f, 0))
        // The move ends at x = width, the slider's right edge, so it should land on its maximum.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, slider.width.toFloat(), slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, slider.width.toFloat(), slider.height / 2f, 0))
        host.run(500)
        assertEquals(1280, image.displayMode)
        // The right end gives 255, which also appears among the screen's texts.
        assertEquals(255, image.threshold)
        assertTrue(host.texts().toString(), "255" in host.texts())
    }

    @Test
    fun imageFromCloudDrive() {
        val email = account("iris@example.com", "pass-iris")
        host = started().logIn(email, "pass-iris")
        // single() fails unless exactly one stored user has this email, and its userId owns the
        // record.
        val user = stored("users").single { it.get("email")?.asString == email }
        store("cloud_files", JsonObject().apply {
            addProperty("user_id", user.get("userId").asString)
            addProperty("name", "arrow.png")
            addProperty("url", TestEvteRenApplication.server.url() + "/static/logos/arrow.png")
            addProperty("addTime", "2026-01-01 10:00:00")
        })
        val edit = host.newLabel(home = host.front as HomeActivity)
        host.insert(edit, R.string.edit_menu_image).click(edit.getString(R.string.edit_image_cloud_image)).run(2500)
        assertTrue("${host.front}", host.front is CloudImageActivity)
        // the drive's pictures, tapped as a finger does
        (host.view<View>(R.id.edit_iv_image).parent as View).performClick()
        host.run(3000)
        assertTrue(host.front === edit)
        assertEquals(1, edit.editorPanel.graphics.filterIsInstance<GraphicalImage>().size)
    }
}

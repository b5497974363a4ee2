package evteren.ui

import NorneZo.HPRTPrinterHelper
import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.allavio.print.connect
import com.allavio.print.leave
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import evteren.AppHost
import evteren.mine.AppTest
import evteren.mine.started
import evteren.mine.tap
import evteren.ui.activity.imageprint.ImagePrintActivity
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A gallery photo printed from the home tab's "Image print" (outside the CN region). The gallery is
 * the picture selector's own screen; it answers with the photo the user ticks, as it does on confirm.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePrintTest : AppTest() {
    private var host: AppHost? = null

    @After
    fun disconnect() = leave(host)

    @Test
    fun aGalleryPhotoIsPrinted() {
        val host = started().also { this.host = it }
        connect(host)
        host.front!!.onBackPressed()
        host.run(500).tap(R.id.ll_tab_home, 1000).tap("Image print", 2000)
        val screen = host.front as? ImagePrintActivity ?: error("${host.front} ${host.texts()}")
        addPhoto(host, screen)
        val before = HPRTPrinterHelper.printedJobs().size
        host.tap(R.id.tvPrint, 4000)
        assertEquals(host.texts().toString(), before + 1, HPRTPrinterHelper.printedJobs().size)
        assertTrue(host.front is ImagePrintActivity)
    }

    @Test
    fun aHalfTurnKeepsThePreviewsShape() {
        val host = started().also { this.host = it }
        host.tap(R.id.ll_tab_home, 1000).tap("Image print", 2000)
        val screen = host.front as? ImagePrintActivity ?: error("${host.front} ${host.texts()}")
        host.tap(R.id.iv_setting, 1500).tap("180°", 500).tap(R.id.textView6, 1500)
        assertTrue("${host.front} ${host.texts()}", host.front === screen)
        addPhoto(host, screen)
        // The 75 x 50 mm label turned half a turn is still 75 wide and 50 high.
        val preview = screen.findViewById<ImageView>(R.id.textView)
        assertEquals("75.0:50.0", (preview.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
    }

    /** Adds a 300 x 200 black photo from the gallery to the image print screen. */
    private fun addPhoto(host: AppHost, screen: ImagePrintActivity) {
        shadowOf(host.app).grantPermissions("android.permission.READ_MEDIA_IMAGES", Manifest.permission.CAMERA)
        host.tap(R.id.tvAdd, 2000)
        val photo = File(host.app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
                .compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val gallery = host.front!!
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia(host.app, photo.absolutePath)))
        gallery.takeIf { it != screen }?.finish()
        host.run(1500)
    }
}

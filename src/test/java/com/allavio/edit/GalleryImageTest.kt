package com.allavio.edit

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.utils.DoubleUtils
import com.lee.editorpanel.item.GraphicalImage
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * A photo from the gallery, cropped, as an image element. The system's media store (the device's part)
 * is [MediaStoreOnDevice], holding one photo; the picker and the crop screen are the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class GalleryImageTest {
    private val host = AppHost()

    @After
    fun close() {
        host.close()
        freshPickerGuard()
    }

    /** The picker's double-tap guard is a static of the process, timed on a clock each test starts again. */
    private fun freshPickerGuard() =
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    @Test
    fun galleryPhotoCroppedOntoTheLabel() {
        val edit = host.newLabel()
        host.galleryHolds(File(host.app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
                .compress(Bitmap.CompressFormat.PNG, 100, it) }
        })
        shadowOf(host.app).grantPermissions("android.permission.READ_MEDIA_IMAGES", Manifest.permission.CAMERA)
        host.insert(edit, R.string.edit_menu_image).click(edit.getString(R.string.edit_image_local)).run(2000)
        // the first cell takes a picture ("Shot"); the photo is the next
        assertEquals(2, host.view<RecyclerView>(com.luck.picture.lib.R.id.recycler).adapter!!.itemCount)
        val output = host.pickAndCrop()
        assertTrue(output.length() > 0)
        assertTrue("${host.front}", host.front === edit)
        assertEquals(1, edit.editorPanel.graphics.filterIsInstance<GraphicalImage>().size)
    }

    @Test
    fun refusedPhotoPermissionOpensNoGallery() {
        val edit = host.newLabel()
        host.insert(edit, R.string.edit_menu_image).click(edit.getString(R.string.edit_image_local)).run(500)
        // the system's permission prompt, answered "Don't allow" for both (asked for the first time)
        val asked = arrayOf("android.permission.READ_MEDIA_IMAGES", Manifest.permission.CAMERA)
        asked.forEach { shadowOf(host.app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(2) { PackageManager.PERMISSION_DENIED }))
        host.run(500)
        assertTrue("${host.front}", host.front === edit)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Please allow"))
        assertEquals(0, edit.editorPanel.graphics.filterIsInstance<GraphicalImage>().size)
    }
}

/** The device's media store as the picker reads it: one row per query, for [photo], whatever is asked. */
class MediaStoreOnDevice : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancel: CancellationSignal?): Cursor {
        val columns = projection ?: arrayOf("_id", "_data", "mime_type", "width", "height", "_size", "_display_name")
        // pages come as "<limit> offset <n>"; a page after the first is empty
        val offset = queryArgs?.getString("android:query-arg-sql-limit")?.substringAfter(" offset ", "0")?.trim()
        if (offset != null && offset != "0") return MatrixCursor(columns)
        return query(uri, columns, null, null, null)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val file = photo!!
        val columns = projection ?: arrayOf("_id", "_data", "mime_type", "width", "height", "_size", "_display_name")
        val values = mapOf("_id" to 1L, "_data" to file.absolutePath, "mime_type" to "image/png", "width" to 300,
            "height" to 200, "_size" to file.length(), "_display_name" to file.name, "bucket_id" to 1L,
            "bucket_display_name" to "Camera", "date_added" to file.lastModified() / 1000, "orientation" to 0,
            "duration" to 0L, "count" to 1)
        return MatrixCursor(columns).apply { addRow(columns.map { values[it] }) }
    }

    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        var photo: File? = null
    }
}

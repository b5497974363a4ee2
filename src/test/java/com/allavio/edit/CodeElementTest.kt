package com.allavio.edit

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.scan.ui.activity.ScanContentActivity
import com.contrarywind.view.WheelView
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalQRCode
import evteren.AppHost
import evteren.ui.activity.scan.zxingScanner
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Barcode and QR elements inserted and given content draw codes that scan back to it; a code scanned
 * from an element's panel (from a gallery photo: no camera runs here) becomes that element's content.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CodeElementTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    /** Scans the element's drawing as it stands on the white label. */
    private fun scan(element: Bitmap): String = decode(element).text

    private fun decode(element: Bitmap): Result {
        val bitmap = Bitmap.createBitmap(element.width, element.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); drawBitmap(element, 0f, 0f, null) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
    }

    @Test
    fun barcodeAndQrCodeScanBack() {
        val edit = host.newLabel()
        host.click(edit.getString(R.string.edit_menu_barcode)).run(500).typeContent("HPRT0042")
        val barcode = edit.editorPanel.graphics.filterIsInstance<GraphicalBarcode>().single()
        assertEquals("HPRT0042", barcode.content)
        assertEquals("HPRT0042", scan(barcode.codeBitmap))

        host.insert(edit, R.string.edit_menu_qr_code).typeContent("https://example.com/item/42")
        val qr = edit.editorPanel.graphics.filterIsInstance<GraphicalQRCode>().single()
        assertEquals("https://example.com/item/42", scan(qr.codeBitmap))
    }

    @Test
    fun gs1WeightKeyIsItsOwnWhenAnEarlierValueHoldsItsDigits() {
        val edit = host.newLabel()
        host.click(edit.getString(R.string.edit_menu_barcode)).run(500)
        host.view<View>(R.id.edit_tv_code_mode).performClick()
        host.run(500)
        // GS1-128 is nine rows below CODE 128 on the type wheel: three taps three rows below its centre, then OK.
        repeat(3) { tapShownWheelThreeRowsDown() }
        host.click("OK").run(500).typeContent("(01)93100000000007(3102)000123")
        val barcode = edit.editorPanel.graphics.filterIsInstance<GraphicalBarcode>().single()
        assertEquals("01931000000000073102000123", scan(barcode.codeBitmap))
    }

    // Real graphics close the photo's file through a file descriptor, which Robolectric's close can't open here.
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun scannedCodeReachesTheElementThatAskedForIt() {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES")
        val edit = host.newLabel()
        loadKoinModules(module(override = true) { single<BarcodeScanner> { zxingScanner() } })
        host.click(edit.getString(R.string.edit_menu_barcode)).run(500)
        scanFromPanel("HPRT0042")
        assertEquals("HPRT0042", edit.editorPanel.graphics.filterIsInstance<GraphicalBarcode>().single().content)
    }

    /** The selected element's scan button, the scan screen's gallery, a photo of a QR code of [text]. */
    private fun scanFromPanel(text: String) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 180, 180)
        val photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 0 until 180) for (y in 0 until 180) if (matrix[x, y]) photo.setPixel(60 + x, 10 + y, Color.BLACK)
        host.galleryHolds(File(host.app.cacheDir, "code.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } })
        host.view<View>(R.id.edit_iv_scan_to_input).performClick()
        host.run(1500)
        assertTrue("${host.front} ${host.texts()}", host.front is ScanContentActivity)
        host.view<View>(R.id.provide_iv_local_image).performClick()
        host.run(2000).pickAndCrop()
        host.run(1000)
        assertTrue("${host.front} ${host.texts()}", host.front is EditActivity)
    }

    @Test
    fun qrErrorCorrectionChosenIsDrawn() {
        val edit = host.newLabel()
        host.insert(edit, R.string.edit_menu_qr_code).typeContent("HPRT-42")
        host.click("L(7%)").run(500)
        // The picker's wheel, tapped three rows below its centre ("H(30%)"), then OK.
        tapShownWheelThreeRowsDown()
        host.click("OK").run(500)
        val qr = edit.editorPanel.graphics.filterIsInstance<GraphicalQRCode>().single()
        assertTrue(host.texts().toString(), "H(30%)" in host.texts())
        assertEquals("H", decode(qr.codeBitmap).resultMetadata[ResultMetadataType.ERROR_CORRECTION_LEVEL])
    }

    /** Taps the shown picker wheel three rows below its centre (of the seven it shows), as a finger does. */
    private fun tapShownWheelThreeRowsDown() {
        fun find(v: View): WheelView? = if (!v.isShown) null else v as? WheelView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val wheel = host.windows().reversed().firstNotNullOfOrNull { find(it) } ?: error(host.texts().toString())
        val y = wheel.height / 2f + 3 * wheel.height / 7f
        val time = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, y, 0))
    }
}

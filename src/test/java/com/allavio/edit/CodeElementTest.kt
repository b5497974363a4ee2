package com.allavio.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.contrarywind.view.WheelView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import com.google.zxing.common.HybridBinarizer
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalQRCode
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J16: barcode and QR elements inserted and given content draw codes that scan back to it. */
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
    fun qrErrorCorrectionChosenIsDrawn() {
        val edit = host.newLabel()
        host.insert(edit, R.string.edit_menu_qr_code).typeContent("HPRT-42")
        host.click("L(7%)").run(500)
        // The picker's wheel, tapped three rows below its centre ("H(30%)"), then OK.
        fun find(v: View): WheelView? = if (!v.isShown) null else v as? WheelView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val wheel = host.windows().reversed().firstNotNullOfOrNull { find(it) } ?: error(host.texts().toString())
        val y = wheel.height / 2f + 3 * wheel.height / 7f
        val time = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, y, 0))
        host.click("OK").run(500)
        val qr = edit.editorPanel.graphics.filterIsInstance<GraphicalQRCode>().single()
        assertTrue(host.texts().toString(), "H(30%)" in host.texts())
        assertEquals("H", decode(qr.codeBitmap).resultMetadata[ResultMetadataType.ERROR_CORRECTION_LEVEL])
    }
}

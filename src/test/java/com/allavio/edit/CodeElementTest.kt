package com.allavio.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalQRCode
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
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
    private fun scan(element: Bitmap): String {
        val bitmap = Bitmap.createBitmap(element.width, element.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); drawBitmap(element, 0f, 0f, null) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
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
}

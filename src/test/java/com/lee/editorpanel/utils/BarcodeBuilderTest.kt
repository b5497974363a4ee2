/*
 * Round-trips BarcodeBuilder.encodeBitmap output through the ZXing reader. scan lays the element
 * over white, copies its pixels into an RGBLuminanceSource and decodes with MultiFormatReader, so
 * a case passes only when the decoded text equals the input. Native graphics mode makes the Bitmap
 * and Canvas calls produce real pixels to read. Content a format cannot encode is expected to
 * raise WriterException.
 */
package com.lee.editorpanel.utils

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.WriterException
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The editor's barcode and QR elements are drawn by BarcodeBuilder: what it draws must scan back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeBuilderTest {
    /** Scans the element as it stands on the white label: its light bars are transparent. */
    private fun scan(element: Bitmap): String {
        val bitmap = Bitmap.createBitmap(element.width, element.height, Bitmap.Config.ARGB_8888)
        // The white fill gives the transparent light bars the label's white, so the reader sees
        // dark bars on light.
        Canvas(bitmap).apply { drawColor(Color.WHITE); drawBitmap(element, 0f, 0f, null) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        // With the stride equal to the width, the pixels are stored row by row, one int each. For
        // a 300 x 80 element that is 24000 entries.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun barcodesAndQrCodesScanBackToTheirContent() {
        val builder = BarcodeBuilder()
        // The sizes are element widths and heights in pixels: 300 x 80 for linear codes and a
        // square 200 x 200 for QR.
        assertEquals("HPRT-0042", scan(builder.encodeBitmap("HPRT-0042", BarcodeFormat.CODE_128, 300, 80)))
        assertEquals("6901234567892", scan(builder.encodeBitmap("6901234567892", BarcodeFormat.EAN_13, 300, 80)))
        assertEquals("label 1", scan(builder.encodeBitmap("label 1", BarcodeFormat.QR_CODE, 200, 200)))
    }

    @Test
    fun contentTheFormatCannotHoldIsRefused() {
        assertThrows(WriterException::class.java) {
            // "not digits" holds letters and a space, which EAN-13 cannot encode.
            BarcodeBuilder().encodeBitmap("not digits", BarcodeFormat.EAN_13, 300, 80)
        }
    }
}

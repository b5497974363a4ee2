/*
 * Camera frames go straight to the injected scanner, and every result is posted to uiState, the
 * only output. A photo path is first decoded to a bitmap. When the scanner fails or throws on that
 * bitmap, a single-code ZXing read runs instead. Both paths use displayValues to turn results into
 * non-empty strings.
 */
package com.allavio.scan.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.otaliastudios.cameraview.frame.Frame
import com.allavio.provider.common.App
import evteren.ui.activity.scan.code.ScanCodeUiState
import hprt.com.evteren.R

/**
 * Decodes codes for the scan screen, from camera frames and from a picked photo. Each outcome is
 * posted as one state: the codes found, an empty frame, or an error for the frame or the photo.
 */
class ScanContentViewModel(private val codeScanner: BarcodeScanner) : BaseViewModel() {
    val uiState = UnPeekLiveData<ScanCodeUiState>()

    fun scanCodeInCamera(frame: Frame) {
        // Byte-array frames carry their own size, rotation and format. Any other frame data is
        // passed on as a media image with rotation 0.
        val image = if (frame.dataClass == ByteArray::class.java) {
            InputImage.fromByteArray(
                frame.getData(),
                frame.size.width,
                frame.size.height,
                frame.rotationToUser,
                frame.format
            )
        } else {
            InputImage.fromMediaImage(frame.getData(), 0)
        }
        // The listeners run after the scanner finishes, so this method returns before any state is
        // posted.
        codeScanner.process(image).addOnSuccessListener { barcodes ->
            val codes = displayValues(barcodes)
            // A frame with no readable code asks for a refresh, not an error; for example, [null,
            // ""] filters to [] and posts isDataRefresh.
            uiState.postValue(
                if (codes.isEmpty()) ScanCodeUiState(isDataRefresh = true) else ScanCodeUiState(barcodes = codes)
            )
        }.addOnFailureListener {
            uiState.postValue(ScanCodeUiState(errorTips = App.CONTEXT.getString(R.string.scan_code_recognize_error)))
        }.addOnCompleteListener {
            // This runs after either listener, so the frame is released on success and on failure
            // alike.
            frame.release()
        }
    }

    fun scanCodeInPhoto(imagePath: String) {
        launchOnUI {
            uiState.postValue(ScanCodeUiState(isOptRunning = true))
            val bitmap = BitmapFactory.decodeFile(imagePath)
            // decodeFile gives null for a missing or undecodable file, and that is reported as no
            // code found.
            if (bitmap == null) {
                postPhotoCodes(emptyList())
                return@launchOnUI
            }
            try {
                codeScanner.process(InputImage.fromBitmap(bitmap, 0))
                    .addOnSuccessListener { postPhotoCodes(displayValues(it)) }
                    // Where the on-device scanner can't run, the photo is decoded by ZXing.
                    .addOnFailureListener { postPhotoCodes(decodeByZxing(bitmap)) }
            } catch (e: Throwable) {
                // process can throw before any task exists; that case takes the same ZXing
                // fallback as a failed task.
                e.printStackTrace()
                postPhotoCodes(decodeByZxing(bitmap))
            }
        }
    }

    /**
     * A null list counts as empty, and codes with a null or empty display value are dropped, so
     * ["A", null, ""] gives ["A"].
     */
    private fun displayValues(barcodes: List<Barcode>?): List<String> =
        barcodes.orEmpty().mapNotNull { it.displayValue }.filter { it.isNotEmpty() }

    private fun postPhotoCodes(codes: List<String>) {
        // An empty list from any photo path becomes the not-recognized error; otherwise every code
        // goes out as the album result.
        uiState.postValue(
            if (codes.isEmpty()) {
                ScanCodeUiState(scanCodeError = App.CONTEXT.getString(R.string.scan_code_not_recognized_to_code))
            } else {
                ScanCodeUiState(scanCodeAlbum = codes)
            }
        )
    }

    private fun decodeByZxing(bitmap: Bitmap): List<String> {
        // Holds one ARGB int per pixel, so a 1000×800 photo needs 800000 entries.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return try {
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            // This returns at most one code, unlike the scanner path. decode throws when nothing
            // is found, and the catch turns that into an empty list.
            listOf(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        } catch (e: Exception) {
            emptyList()
        }
    }
}

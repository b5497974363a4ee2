/*
 * Turns a camera frame into an ML Kit image, runs the barcode scanner on it and posts one UI state
 * per frame. That state holds the decoded values, a refresh flag when none are readable, or an
 * error tip. The frame is released after either outcome.
 */
package evteren.ui.activity.scan.code

import com.google.mlkit.vision.common.InputImage
import com.otaliastudios.cameraview.frame.Frame
import com.allavio.provider.common.App
import hprt.com.evteren.R

// Decodes the barcodes of a camera frame and posts the recognized values.
internal fun ScanCodeViewModel.recognizeCodesInFrame(frame: Frame) {
    // Byte-array frames need their size, rotation and format given explicitly; other frames are
    // wrapped as media images with rotation 0.
    val image = if (frame.dataClass == ByteArray::class.java) {
        InputImage.fromByteArray(
            frame.getData(),
            frame.getSize().width,
            frame.getSize().height,
            frame.getRotationToUser(),
            frame.getFormat()
        )
    } else {
        InputImage.fromMediaImage(frame.getData(), 0)
    }

    codeScanner.process(image).addOnSuccessListener { barcodes ->
        val result = try {
            barcodes.filter {
                !it.displayValue.isNullOrEmpty()
            }.map {
                it.displayValue!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
            uiState.postValue(
                ScanCodeUiState(
                    errorTips = App.CONTEXT.getString(R.string.scan_code_not_recognized_to_code)
                )
            )
            return@addOnSuccessListener
        }
        // If there are no readable codes, for example when every display value is empty, the UI is
        // asked to refresh instead of being shown an error.
        if (result.isEmpty()) {
            uiState.postValue(ScanCodeUiState(isDataRefresh = true))
            return@addOnSuccessListener
        }
        uiState.postValue(ScanCodeUiState(barcodes = result))

    }.addOnFailureListener {
        uiState.postValue(
            ScanCodeUiState(
                errorTips = App.CONTEXT.getString(R.string.scan_code_recognize_error)
            )
        )
    }.addOnCompleteListener {
        // This runs after both success and failure, so each processed frame is released.
        frame.release()
    }
}

package com.allavio.print.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The PDF print screen's layout state, shared with its page fragments: rotation in degrees and
 * the offsets in millimetres.
 */
class PDFPrintViewModel : ViewModel() {
    val printRotation = MutableLiveData(0f)
    val horizontalOffset = MutableLiveData(0f)
    val verticalOffset = MutableLiveData(0f)
}

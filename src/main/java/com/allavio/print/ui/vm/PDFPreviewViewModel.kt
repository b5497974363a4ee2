/*
 * Holds PDF preview settings as LiveData and copies each change onto the pages in pdfPages. Each
 * setter stores the value first, then updates only the pages in the list at that moment, so pages
 * added later keep their own values until a setter runs again. Setters write through .value, so
 * they must be called on the main thread.
 */
package com.allavio.print.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lee.editorpanel.LabelBackgroundScaleType
import com.allavio.base.utils.UnitHelper.mm2pxFloat
import com.allavio.print.data.bean.PDFPage
import java.io.File

class PDFPreviewViewModel : ViewModel() {

    var onLoading = MutableLiveData(false)
    var refresh = MutableLiveData(false)
    var pdfFile = MutableLiveData<File?>(null)

    var maxHeight = MutableLiveData(0)
    var width = MutableLiveData(0f)
    var height = MutableLiveData(0f)
    var scaleType = MutableLiveData(0)
    var displayMode = MutableLiveData(0)
    var threshold = MutableLiveData(0)
    var printWhitePadding = MutableLiveData(-1)
    var pdfPages = MutableLiveData<MutableList<PDFPage>>(mutableListOf())
    var isAutoSize = MutableLiveData(false)

    fun setThreshold(value: Int) {
        threshold.value = value
        pdfPages.value?.forEach {
            it.threshold = value
        }
    }

    /** Sets the threshold of one page only (the page shown). */
    fun updateThreshold(index: Int, value: Float) {
        // Only the page at index changes; a null list or an out-of-range index is ignored, and the
        // float is truncated, e.g. 127.8 becomes 127.
        pdfPages.value?.getOrNull(index)?.threshold = value.toInt()
    }

    fun setScaleType(value: Int) {
        scaleType.value = value
        pdfPages.value?.forEach {
            // Codes map as 0 center crop, 1 filling, 2 center inside; any other code also falls
            // back to filling.
            it.scaleType =
                when (value) {
                    0 -> {
                        LabelBackgroundScaleType.SCALE_TYPE_CENTER_CROP
                    }
                    1 -> {
                        LabelBackgroundScaleType.SCALE_TYPE_FILLING
                    }
                    2 -> {
                        LabelBackgroundScaleType.SCALE_TYPE_CENTER_INSIDE
                    }
                    else -> {
                        LabelBackgroundScaleType.SCALE_TYPE_FILLING
                    }
                }
        }
    }

    fun setDisplayMode(value: Int) {
        displayMode.value = value
        pdfPages.value?.forEach {
            it.displayMode = value
        }
    }

    fun setPrintWhitePadding(value: Int) {
        printWhitePadding.value = value
        pdfPages.value?.forEach {
            it.whitePadding = value
        }
    }


    fun setWidth(value: Float) {
        width.value = value
        pdfPages.value?.forEach {
            // Pages get pixels while width keeps millimetres, and the mm2pxFloat result is
            // truncated toward zero.
            it.width = mm2pxFloat(value).toInt()
        }
    }

    fun setHeight(value: Float) {
        height.value = value
        pdfPages.value?.forEach {
            it.height = mm2pxFloat(value).toInt()
        }
    }
}

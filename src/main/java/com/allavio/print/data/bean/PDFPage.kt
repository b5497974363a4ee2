package com.allavio.print.data.bean

import android.graphics.RectF
import com.lee.editorpanel.LabelBackgroundScaleType

/**
 * One printed page of a PDF document and how it is laid out on a label: which PDF page, the part
 * of it that is kept (cropRange, in page units), its turn and mirroring, its split into a grid
 * (part is the cell, row by row), the label size in px and the image treatment.
 */
data class PDFPage(
    var page: Int,
    var cropRange: RectF,
    var rotate: Int = 0,
    var horizontalMirror: Boolean = false,
    var verticalMirror: Boolean = false,
    var isNeedAvg: Boolean = false,
    var dividerHorizontalCount: Int = 1,
    var dividerVerticalCount: Int = 1,
    var part: Int = 0,
    var whitePadding: Int = -1,
    var width: Int = 0,
    var height: Int = 0,
    var scaleType: LabelBackgroundScaleType = LabelBackgroundScaleType.SCALE_TYPE_CENTER_INSIDE,
    var displayMode: Int = 0,
    var threshold: Int = 0,
) {
    /** The rendered page has to be turned or mirrored. */
    val needChangeBitmap: Boolean
        get() = rotate % 360 != 0 || horizontalMirror || verticalMirror
}

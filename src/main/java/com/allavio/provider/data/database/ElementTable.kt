package com.allavio.provider.data.database

import android.graphics.PointF

/**
 * des: 表格元素，单元格通过 tableId 关联
 **/
class ElementTable(ltPoint: PointF, lbPoint: PointF, rtPoint: PointF, rbPoint: PointF) :
    BaseElement(ltPoint, lbPoint, rtPoint, rbPoint) {

    var tableId: String? = null
    var col: Int = 0
    var row: Int = 0
    var defaultTextSize: Float = 0f
    var lineWidth: Float = 0f
    var isSingleChoice: Boolean = false

    /**
     * Every field of this class and BaseElement goes into the copy; the row id does not, so the
     * copy is saved as a new row.
     */
    fun copy(): ElementTable = copyBase(ElementTable(PointF(ltX, ltY), PointF(lbX, lbY), PointF(rtX, rtY), PointF(rbX, rbY))).also {
        it.tableId = tableId
        it.col = col
        it.row = row
        it.defaultTextSize = defaultTextSize
        it.lineWidth = lineWidth
        it.isSingleChoice = isSingleChoice
    }
}

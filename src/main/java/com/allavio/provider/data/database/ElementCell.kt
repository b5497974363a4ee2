/*
 * A table cell stored as its own LitePal row. It joins its table only through the tableId string,
 * with no LitePal relation, and keeps text styling, size, data-source and increment settings next
 * to its grid position. col, row and rectFs are encoded strings: comma-separated indexes and a
 * Gson string. Callers build and parse them, and the database never looks inside.
 */
package com.allavio.provider.data.database

import android.graphics.PointF

/**
 * des: 表格单元格元素，通过 tableId 属于一个表格
 **/
class ElementCell(ltPoint: PointF, lbPoint: PointF, rtPoint: PointF, rbPoint: PointF) :
    BaseElement(ltPoint, lbPoint, rtPoint, rbPoint) {

    /**
     * copy keeps this value, so a copied cell still belongs to the same table unless the caller
     * changes tableId.
     */
    var tableId: String? = null
    var content: String? = null
    var fontFamily: String? = null
    var textSize: Float = 0f
    var isBold: Boolean = false
    var isItalic: Boolean = false
    var isUnderline: Boolean = false
    var isDeleteLine: Boolean = false
    var isAutoLine: Boolean = false
    var width: Float = 0f
    var gravity: Int = 0
    var isMirror: Boolean = false
    var isAntiMirror: Boolean = false
    var textAlign: Int = 0
    var letterSpacing: Float = 0f
    var lineSpacing: Float = 0f
    var height: Float = 0f
    var dataType: Int = 0  //数据来源类型
    var increment: Int = 0
    var incCount: Int = 0
    var incPosition: Int = 0
    /**
     * A cell spanning several columns or rows lists each index here, for example "1,2" for columns
     * 1 and 2.
     */
    var col: String? = null  //所在列，逗号分隔
    var row: String? = null  //所在行，逗号分隔
    /**
     * Defaults to an empty string rather than null, so code that parses it must handle the empty
     * case.
     */
    var rectFs: String = ""  //Gson 保存的各边框矩形

    /**
     * Every field of this class and BaseElement goes into the copy; the row id does not, so the
     * copy is saved as a new row.
     */
    fun copy(): ElementCell = copyBase(ElementCell(PointF(ltX, ltY), PointF(lbX, lbY), PointF(rtX, rtY), PointF(rbX, rbY))).also {
        it.tableId = tableId
        it.content = content
        it.fontFamily = fontFamily
        it.textSize = textSize
        it.isBold = isBold
        it.isItalic = isItalic
        it.isUnderline = isUnderline
        it.isDeleteLine = isDeleteLine
        it.isAutoLine = isAutoLine
        it.width = width
        it.gravity = gravity
        it.isMirror = isMirror
        it.isAntiMirror = isAntiMirror
        it.textAlign = textAlign
        it.letterSpacing = letterSpacing
        it.lineSpacing = lineSpacing
        it.height = height
        it.dataType = dataType
        it.increment = increment
        it.incCount = incCount
        it.incPosition = incPosition
        it.col = col
        it.row = row
        it.rectFs = rectFs
    }
}

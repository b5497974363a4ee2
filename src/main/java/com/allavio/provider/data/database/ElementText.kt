/*
 * A text element stored as a LitePal row. It holds its content with an optional prefix and suffix,
 * the font family and size, styling and spacing, a data-source type with increment settings, and a
 * saveTime timestamp. Its copy method layers all of these over the shared fields that copyBase
 * copies, so a copy renders and counts like the original.
 */
package com.allavio.provider.data.database

import android.graphics.PointF

/**
 * des: 文本元素
 **/
class ElementText(ltPoint: PointF, lbPoint: PointF, rtPoint: PointF, rbPoint: PointF) :
    BaseElement(ltPoint, lbPoint, rtPoint, rbPoint) {

    /**
     * content, prefix and suffix are nullable and default to null, so code that joins them must
     * treat null as absent.
     */
    var content: String? = null
    var prefix: String? = null  //前缀
    var suffix: String? = null  //后缀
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
    var dataType: Int = 0  //数据来源类型
    /**
     * Together with incCount and incPosition, this is copied unchanged, so a copied element
     * continues from the same increment settings.
     */
    var increment: Int = 0
    var incCount: Int = 0
    var incPosition: Int = 0
    /**
     * 0L until set; copy passes it on unchanged.
     */
    var saveTime: Long = 0L

    /**
     * Every field of this class and BaseElement goes into the copy; the row id does not, so the
     * copy is saved as a new row.
     */
    fun copy(): ElementText = copyBase(ElementText(PointF(ltX, ltY), PointF(lbX, lbY), PointF(rtX, rtY), PointF(rbX, rbY))).also {
        it.content = content
        it.prefix = prefix
        it.suffix = suffix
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
        it.dataType = dataType
        it.increment = increment
        it.incCount = incCount
        it.incPosition = incPosition
        it.saveTime = saveTime
    }
}

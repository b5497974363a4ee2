/*
 * A date element stored as a LitePal row. It combines a timestamp with a timeType format string
 * and separate day and minute offsets, and repeats the styling fields of the text element: size,
 * bold, italic, underline, strike, wrapping, width, gravity, mirroring, alignment and spacing. Its
 * copy method carries all of them over on top of the shared fields from copyBase.
 */
package com.allavio.provider.data.database

import android.graphics.PointF

/**
 * des: 日期元素
 **/
class ElementDate(ltPoint: PointF, lbPoint: PointF, rtPoint: PointF, rbPoint: PointF) :
    BaseElement(ltPoint, lbPoint, rtPoint, rbPoint) {

    /**
     * 0L until set. The offsets below are kept as separate ints beside it rather than folded into
     * this value.
     */
    var timeStamp: Long = 0L
    var timeType: String? = null
    /**
     * false by default, so a new element keeps the stored timeStamp until this flag is set.
     */
    var isSystemTime: Boolean = false
    var dayOffset: Int = 0
    var minuteOffset: Int = 0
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

    /**
     * Every field of this class and BaseElement goes into the copy; the row id does not, so the
     * copy is saved as a new row.
     */
    fun copy(): ElementDate = copyBase(ElementDate(PointF(ltX, ltY), PointF(lbX, lbY), PointF(rtX, rtY), PointF(rbX, rbY))).also {
        it.timeStamp = timeStamp
        it.timeType = timeType
        it.isSystemTime = isSystemTime
        it.dayOffset = dayOffset
        it.minuteOffset = minuteOffset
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
    }
}

package com.allavio.provider.data.database

import android.graphics.PointF

/**
 * des: 线条元素
 **/
class ElementLine(ltPoint: PointF, lbPoint: PointF, rtPoint: PointF, rbPoint: PointF) :
    BaseElement(ltPoint, lbPoint, rtPoint, rbPoint) {

    var lineWidth: Float = 0f
    var lineOrientation: Int = 0
    var firstX: Float = 0f
    var firstY: Float = 0f
    var lastX: Float = 0f
    var lastY: Float = 0f

    /**
     * Every field of this class and BaseElement goes into the copy; the row id does not, so the
     * copy is saved as a new row.
     */
    fun copy(): ElementLine = copyBase(ElementLine(PointF(ltX, ltY), PointF(lbX, lbY), PointF(rtX, rtY), PointF(rbX, rbY))).also {
        it.lineWidth = lineWidth
        it.lineOrientation = lineOrientation
        it.firstX = firstX
        it.firstY = firstY
        it.lastX = lastX
        it.lastY = lastY
    }
}

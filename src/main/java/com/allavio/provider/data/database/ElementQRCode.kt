package com.allavio.provider.data.database

import android.graphics.PointF

/**
 * des: 二维码元素
 **/
class ElementQRCode(ltPoint: PointF, lbPoint: PointF, rtPoint: PointF, rbPoint: PointF) :
    BaseElement(ltPoint, lbPoint, rtPoint, rbPoint) {

    var code: String? = null
    var codeType: Int = 0
    var ecl: Int = 0
    var dataType: Int = 0  //数据来源类型
    var increment: Int = 0
    var incCount: Int = 0
    var incPosition: Int = 0

    /**
     * Every field of this class and BaseElement goes into the copy; the row id does not, so the
     * copy is saved as a new row.
     */
    fun copy(): ElementQRCode = copyBase(ElementQRCode(PointF(ltX, ltY), PointF(lbX, lbY), PointF(rtX, rtY), PointF(rbX, rbY))).also {
        it.code = code
        it.codeType = codeType
        it.ecl = ecl
        it.dataType = dataType
        it.increment = increment
        it.incCount = incCount
        it.incPosition = incPosition
    }
}

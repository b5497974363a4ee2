package com.allavio.provider.data.database

import android.graphics.PointF

/**
 * des: 图片元素
 **/
class ElementImage(ltPoint: PointF, lbPoint: PointF, rtPoint: PointF, rbPoint: PointF) :
    BaseElement(ltPoint, lbPoint, rtPoint, rbPoint) {

    var imagePath: String? = null  //图片文件名，相对于应用私有目录
    var displayMode: Int = 0
    var scaleType: Int = 0

    /**
     * Every field of this class and BaseElement goes into the copy; the row id does not, so the
     * copy is saved as a new row.
     */
    fun copy(): ElementImage = copyBase(ElementImage(PointF(ltX, ltY), PointF(lbX, lbY), PointF(rtX, rtY), PointF(rbX, rbY))).also {
        it.imagePath = imagePath
        it.displayMode = displayMode
        it.scaleType = scaleType
    }
}

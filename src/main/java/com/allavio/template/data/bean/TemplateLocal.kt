/*
 * Holds a locally stored template's paths, file name, creation time and size, and derives display
 * text from them on each read.
 */
package com.allavio.template.data.bean

import com.blankj.utilcode.util.TimeUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.common.App
import java.util.Date

/**
 * Width and height stay as text and are parsed only when templateSize is read.
 */
data class TemplateLocal(
    var imgPath: String,
    var filePath: String,
    var fileName: String,
    var createData: Long = 0L,
    var width : String,
    var height: String,
    var visible: Int,
    var isSelect: Boolean = false,
    var isHistory: Boolean = false,
    var dataType: Int = 0,
) {
    val templateName: String
        get() {
            // Keeps the text before the first dot, so "label.v2.xml" gives "label", and a name
            // with no dot comes back whole.
            val fileNames = fileName.split(".")
            return fileNames[0]
        }

    /**
     * Reads createData as epoch milliseconds, so the default 0 formats as the epoch start.
     */
    val createTime: String
        get() = TimeUtils.date2String(Date(createData), "yyyy-MM-dd HH:mm:ss");

    // Size text in millimetres, or in inches when the app uses the inch unit
    val templateSize: String
        get() = if (!App.isInchUnit()) {
            "${UnitConvertUtils.round(width)}mmX${UnitConvertUtils.round(height)}mm"
        } else {
            "${UnitConvertUtils.convertMmToInch(width.toFloat())}''X${
                UnitConvertUtils.convertMmToInch(
                    height.toFloat()
                )
            }''"
        }
}

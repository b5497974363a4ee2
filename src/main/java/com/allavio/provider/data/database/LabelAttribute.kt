/*
 * Persists a label's layout through LitePal: size in millimetres, paper and print settings,
 * preview and background paths, and canvas table layout. The @Column constructor properties are
 * the stored fields. The body adds selection and visibility state plus display strings derived
 * from those fields. The id is read from LitePal's baseObjId.
 */
package com.allavio.provider.data.database

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.common.App
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport
import java.io.File
import java.util.Date

data class LabelAttribute(
    @Column
    var name: String? = null,    //Label名称
    @Column
    var dataSource: String? = null,        //数据源路径
    @Column
    var width: Float = 0f,                       //label宽度 mm
    @Column
    var height: Float = 0f,                      //label高度 mm
    @Column
    var paperType: Int = 0,                  //纸张类型
    @Column
    var printDirection: Int = 0,               //打印方向
    @Column
    var previewPath: String? = null,            //预览图存放路径
    @Column
    var updateTime: Long = 0,
    @Column
    var backgroundPath: String? = null,
    @Column
    var isShowBackground: Boolean = false,
    @Column
    var labelId: Long = 0,
    @Column
    var imageType: Int = 0,
    @Column
    var versionCode: Long = 0,
    @Column
    var canvasUrl: String? = null,
    @Column
    var isConvertToLocal: Boolean = false,
    @Column
    var shapeType: Int = 0,

    @Column
    val columnPadding: Int =0,  //表格间距
    @Column
    val columnCount: Int = 0,    //表格列数
    @Column
    val canvasRotate:Int = 0    //画布旋转角度

) : LitePalSupport() {
    //业务上拓展
    var select = false
    /**
     * Holds an Android View visibility constant and starts hidden.
     */
    var visible = View.GONE
    val id: Long
        get() = baseObjId

    /**
     * Width and height are stored in millimetres. In inch mode both are converted and suffixed
     * with an apostrophe. Otherwise the rounded millimetre values are joined as width, "mm", "X",
     * height, "mm" with no spaces.
     */
    val showSize: String
        get() = if (App.isInchUnit())
                StringUtils.builder(UnitConvertUtils.convertMmToInch(width), "'",
                        "X", UnitConvertUtils.convertMmToInch(height), "'")!!
            else StringUtils.builder(UnitConvertUtils.round("$width"), "mm", "X", UnitConvertUtils.round("$height"), "mm")!!

    /**
     * previewPath is treated as relative to the app's internal files directory.
     */
    val imagePath: String
        get() = StringUtils.builder(App.CONTEXT.filesDir, File.separator, previewPath)

    /**
     * Formats updateTime as epoch milliseconds in yyyy-MM-dd HH:mm:ss form.
     */
    val createTime: String
        get() = TimeUtils.date2String(Date(updateTime), "yyyy-MM-dd HH:mm:ss")
}

/*
 * Holds one label template as parsed by Gson from JSON keys named in @SerializedName, and extends
 * BaseObservable so it can back data-binding views. The three size methods read App.isInchUnit()
 * on each call and build width-by-height text from the stored strings, so their output follows
 * whichever unit is active at that moment. getSizeOrigin prefers the raw size strings, while
 * getLabelSizeSearch treats small widths as values already in inches. params can be released with
 * dropParams, and thisSameAs compares templates by name alone.
 */
package com.allavio.provider.data.bean

import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.evbelor.lib.mvvm.ktx.removeZeros
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.database.TemplateRecord

class TemplateNet : BaseObservable() {
    @JvmField
    @SerializedName("id")
    var templateId: String? = null

    @SerializedName("canvas_img")
    var canvasImg: List<String>? = null //模板canvas预览图 为列表

    @SerializedName("shop_url")
    var shopUrl: String? = null // 线上商城

    @SerializedName("data_type")
    var dataType: Int = 0

    var visible = 0

    @SerializedName("file_web")
    var fileUrl: String? = null //模板数据，web版标签预览

    @SerializedName("file_pc")
    var imagePcUrl: String? = null //web标签预览图

    //标签模版缩略图URL
    @JvmField
    @SerializedName("image_address")
    var imageUrl: String? = null

    @JvmField
    @SerializedName("name")
    var templateName: String? = null

    @JvmField
    @SerializedName("width")
    var templateWidth: String? = null

    @JvmField
    @SerializedName("height")
    var templateHeight: String? = null

    // 原始尺寸文本，非空时优先用于尺寸展示
    @SerializedName("width_string")
    var templateWidthString: String? = null

    @SerializedName("height_string")
    var templateHeightString: String? = null

    @SerializedName("unit_size")
    var unitSize: String? = null

    @SerializedName("remark")
    var templateBrief: String? = null

    // 分组id与分组名
    @JvmField
    var groupId: String? = null
    @JvmField
    var groupName: String? = null

    @SerializedName("add_time")
    var addTime: String? = null
    @JvmField
    @SerializedName("update_time")
    var updateTime: String? = null

    /**
     * Starts at 1 for each new instance.
     */
    var printCount = 1

    /**
     * True when templateBrief is null or the empty string.
     */
    val templateBriefIsEmpty: Boolean get() = templateBrief.isNullOrEmpty()

    var isSelect: Boolean = false

    var fileVersion: String? = null

    var templateType: String? = null

    var isSimpleTemplate: Boolean = false

    var templateRecord: TemplateRecord? = null

    /**
     * 模板上传参数（json），丢弃后为 null
     */
    var params: String? = null

    /**
     * After this call, params stays null until it is assigned again.
     */
    fun dropParams() {
        params = null
    }

    /**
     * 标签尺寸文本，按当前单位显示
     * eg. 1"X1", 56mmX17mm
     */
    fun getLabelSize(): String {
        // Kotlin templates print a null value as "null", so a template with no width or height
        // yields "null\"Xnull\"" in inch mode and "nullmmXnullmm" in metric mode.
        return if (App.isInchUnit()) {
            "${templateWidth?.toFloat()?.let { UnitConvertUtils.convertMmToInch(it) }}\"X${
                templateHeight?.toFloat()?.let { UnitConvertUtils.convertMmToInch(it) }
            }\""
        } else {
            "${
                templateWidth?.let { UnitConvertUtils.round(it) }
            }mmX${
                templateHeight?.let { UnitConvertUtils.round(it) }
            }mm"
        }
    }

    /**
     * 标签尺寸文本，优先使用原始尺寸文本
     * eg. 1"X1", 56mmX17mm
     */
    fun getSizeOrigin(): String {
        return if (App.isInchUnit()) {
            // Only templateWidthString is checked here, so the height string is used whenever the
            // width string is non-empty, even if the height string is empty. In inch mode both
            // branches print the stored text as it is, with no conversion.
            if (TextUtils.isEmpty(templateWidthString))
                "${templateWidth}\"X${templateHeight}\""
            else
                "${templateWidthString}\"X${templateHeightString}\""
        } else {
            if (TextUtils.isEmpty(templateWidthString))
                "${templateWidth?.let { UnitConvertUtils.round(it) }}mmX${
                    templateHeight?.let { UnitConvertUtils.round(it) }
                }mm"
            else
                "${templateWidthString?.let { UnitConvertUtils.round(it) }}mmX${
                    templateHeightString?.let { UnitConvertUtils.round(it) }
                }mm"
        }
    }

    /**
     * 用于搜索的标签尺寸文本
     * 英寸单位下，宽度小于10时视为已是英寸值，否则按毫米换算
     */
    fun getLabelSizeSearch(): String {
        return if (App.isInchUnit()) {
            // A null or unparseable width counts as 0 and takes the first branch. For example,
            // width "4" is below 10 and goes through checkOffset, while width "50" is passed to
            // convertMmToInch. Trailing zeros are stripped from each result.
            if ((templateWidth?.toFloatOrNull() ?: 0F) < 10) {
                "${templateWidth?.let { UnitConvertUtils.checkOffset(it) }.toString().removeZeros()}\"X" +
                        "${templateHeight?.let { UnitConvertUtils.checkOffset(it) }.toString().removeZeros()}\""
            } else {
                "${templateWidth?.toFloat()?.let { UnitConvertUtils.convertMmToInch(it, true) }?.removeZeros()}\"X${
                    templateHeight?.toFloat()?.let { UnitConvertUtils.convertMmToInch(it, true) }?.removeZeros()
                }\""
            }
        } else {
            "${
                templateWidth?.let { UnitConvertUtils.round(it) }
            }mmX${
                templateHeight?.let { UnitConvertUtils.round(it) }
            }mm"
        }
    }

    /**
     * Only templateName is compared, so two templates whose names are both null also count as the
     * same.
     */
    fun thisSameAs(otherTemplateNet: TemplateNet): Boolean {
        return this.templateName == otherTemplateNet.templateName
    }

}

package com.allavio.template.data.bean

import com.google.gson.annotations.SerializedName
import com.evbelor.lib.mvvm.ktx.removeZeros
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.common.App

/**
 * Describe:标签尺寸
 */
data class ConsumablesTemplate(
    @SerializedName("c_id")
    val cId: Int = 0,
    @SerializedName("c_name")
    val cName: String = "",
    @SerializedName("code_num")
    val codeNum: String = "",
    @SerializedName("width")
    val width: String? = "",
    @SerializedName("height")
    val height: String? = "",
    @SerializedName("width_string")
    val widthString: String? = "",
    @SerializedName("height_string")
    val heightString: String? = "",
    @SerializedName("paper_type")
    val paperType: Int = 0,
    @SerializedName("print_direction")
    val printDirection: Int = 0,
    @SerializedName("total_length")
    val totalLength: Int = 0,
    @SerializedName("max_length")
    val maxLength: Int = 0,
    @SerializedName("thick_num")
    val thickNum: Int = 0,
    @SerializedName("gap")
    val gap: Int = 0,
    @SerializedName("heating")
    val heating: Int = 0,
    @SerializedName("columns_num")
    val columnsNum: Int = 0,
    @SerializedName("columns_gap")
    val columnsGap: Int = 0,
    @SerializedName("paper_penetration")
    val paperPenetration: Int = 0,
    @SerializedName("crack_penetration")
    val crackPenetration: Int = 0,
    @SerializedName("mileage")
    val mileage: Int = 0,
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("thumbnail_group")
    val thumbnailGroup: List<String> = emptyList(),
    @SerializedName("spec_code")
    val specCode: String = "", // 耗材规格
    @SerializedName("unit_size")
    val unitSize: Int = 0,
    @SerializedName("shape")
    val shape: String = "", // 耗材形状
    @SerializedName("backdrop")
    val backdrop: String = "",
) {

    fun getLabelSizeSearch(): String {
        // The width alone picks the branch, and height follows it. A missing or unparsable width
        // counts as 0 and takes the first branch.
        if (App.isInchUnit()) {
            // Widths below 10 are treated as already being in inches
            return if ((width?.toFloatOrNull() ?: 0f) < 10) "${
                removeZeros(width?.let { UnitConvertUtils.checkOffset(it) }.toString())
            }\"X${removeZeros(height?.let { UnitConvertUtils.checkOffset(it) }.toString())}\""
            else {
                "${
                    width?.let {
                        UnitConvertUtils.convertMmToInch(it.toFloat(), true)?.let { inch -> removeZeros(inch) }
                    }
                }\"X${
                    height?.let {
                        UnitConvertUtils.convertMmToInch(it.toFloat(), true)?.let { inch -> removeZeros(inch) }
                    }
                }\""
            }
        } else {
            // Millimetre search text has no spaces around the X, unlike getLabelSize. A null width
            // or height prints as "null".
            return "${width?.let { UnitConvertUtils.round(it) }}mmX${height?.let { UnitConvertUtils.round(it) }}mm"
        }
    }

    fun getLabelSize(): String {
        // In inch mode the stored numbers are shown with trailing zeros trimmed and no unit
        // conversion, unlike getLabelSizeSearch, which converts widths of 10 or more from
        // millimetres.
        if (App.isInchUnit()) {
            return "${width?.let { removeZeros(it) }}\" X ${height?.let { removeZeros(it) }}\""
        } else {
            // Display text puts spaces around the X; the search text does not.
            return "${width?.let { UnitConvertUtils.round(it) }}mm X ${height?.let { UnitConvertUtils.round(it) }}mm"
        }
    }

    /**
     * 耗材形状
     */
    val shapeType: Int get() {
        // Any shape other than the two named values, including an empty one, maps to 1.
        return when (shape) {
            "矩形" -> {
                0
            }

            "圆形" -> {
                2
            }

            else -> {
                1
            }
        }
    }

    // Compares only the listed fields, so two templates that differ in widthString, heightString,
    // shape or backdrop still count as the same here, unlike the data class equals.
    fun thisSameAs(other: ConsumablesTemplate): Boolean {
        return this.cId == other.cId
                && this.cName == other.cName
                && this.codeNum == other.codeNum
                && this.width == other.width
                && this.height == other.height
                && this.paperType == other.paperType
                && this.printDirection == other.printDirection
                && this.totalLength == other.totalLength
                && this.maxLength == other.maxLength
                && this.thickNum == other.thickNum
                && this.gap == other.gap
                && this.heating == other.heating
                && this.columnsNum == other.columnsNum
                && this.columnsGap == other.columnsGap
                && this.paperPenetration == other.paperPenetration
                && this.crackPenetration == other.crackPenetration
                && this.mileage == other.mileage
                && this.thumbnail == other.thumbnail
                && this.thumbnailGroup == other.thumbnailGroup
                && this.specCode == other.specCode
                && this.unitSize == other.unitSize
    }


}

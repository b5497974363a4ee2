package com.allavio.base.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.common.App

data class RecommendTemplate(

        @SerializedName("c_id")
        var cId: Int = 0,
        @SerializedName("c_name")
        val cName: String = "",
        @SerializedName("columns_gap")
        val columnsGap: Int = 0,
        @SerializedName("columns_num")
        val columnsNum: Int = 1,
        @SerializedName("crack_penetration")
        val crackPenetration: Int = 0,
        val gap: String? = null,
        val heating: String? = null,
        @SerializedName("max_length")
        val maxLength: Int = 0,
        val mileage: Int = 0,
        @SerializedName("paper_penetration")
        val paperPenetration: Int = 0,
        @SerializedName("paper_type")
        val paperType: Int = 0,
        @SerializedName("paper_type_cn")
        val paperTypeCn: String = "",
        @SerializedName("print_direction")
        val printDirection: Int = 0,
        @SerializedName("print_direction_cn")
        val printDirectionCn: String = "",
        @SerializedName("data")
        val publicTemp: List<PublicTemp>? = null,
        val size: String = "",
        @SerializedName("size_height")
        val sizeHeight: String = "",
        @SerializedName("size_width")
        val sizeWidth: String = "",
        @SerializedName("suitable_model")
        val suitableModel: String = "",
        @SerializedName("thick_num")
        val thickNum: Int = 0,
        val thumbnail: String? = null,
        @SerializedName("thumbnail_group")
        val thumbnailGroup: List<String>? = null,
        @SerializedName("apply_industry")
        val applyIndustry: String? = null,
        @SerializedName("total_length")
        val totalLength: Int = 0,
        val isCN: Boolean = true,
        @SerializedName("backdrop")
        val background: String = "",
        val material: String? = null,
        var shape: String? = null,
) : Parcelable {

    // sizeWidth and sizeHeight hold millimetres and must parse as floats. toFloat throws
    // NumberFormatException on the empty default or any non-numeric text.
    fun getLabelSize(): String {
        return if (App.isInchUnit()) {
            "${UnitConvertUtils.convertMmToInch(sizeWidth.toFloat())}\"" + "*" + "${UnitConvertUtils.convertMmToInch(sizeHeight.toFloat())}\""
        } else {
            // This gives "<w>mm*<h>mm"; the inch branch gives the same shape with a trailing " on
            // each side.
            UnitConvertUtils.round(sizeWidth) + "mm" + "*" + UnitConvertUtils.round(sizeHeight) + "mm"
        }
    }

    // Reads must follow writeToParcel in exactly the same order and type, and each value fills the
    // primary constructor by position. Adding, removing or reordering a field means changing both
    // sides and the argument order together, or later values shift and come out wrong.
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.let {
                // A leading 0 means the list was null. Otherwise a count follows and then each
                // PublicTemp inline, so null and empty lists stay distinct.
                if (it.readInt() == 0) {
                    null
                } else {
                    val list = ArrayList<PublicTemp>()
                    val len = it.readInt()
                    for (i in 0 until len) {
                        // Elements are written with PublicTemp.writeToParcel and no per-item
                        // marker, so they must be read back with its CREATOR, one after another.
                        list.add(PublicTemp.CREATOR.createFromParcel(it))
                    }
                    list
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString())

    // The non-null String fields are read back with !!, so each must be written as a real string
    // here.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cId)
        parcel.writeString(cName)
        parcel.writeInt(columnsGap)
        parcel.writeInt(columnsNum)
        parcel.writeInt(crackPenetration)
        parcel.writeString(gap)
        parcel.writeString(heating)
        parcel.writeInt(maxLength)
        parcel.writeInt(mileage)
        parcel.writeInt(paperPenetration)
        parcel.writeInt(paperType)
        parcel.writeString(paperTypeCn)
        parcel.writeInt(printDirection)
        parcel.writeString(printDirectionCn)
        parcel.let {
            // The flag is written before the count, which lets the reader tell a null list from an
            // empty one.
            if (publicTemp == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                publicTemp.let {
                    it.let { pt ->
                        parcel.writeInt(pt.size)
                        pt.forEach {
                            it.writeToParcel(parcel, flags)
                        }
                    }
                }
            }
        }
        parcel.writeString(size)
        parcel.writeString(sizeHeight)
        parcel.writeString(sizeWidth)
        parcel.writeString(suitableModel)
        parcel.writeInt(thickNum)
        parcel.writeString(thumbnail)
        // This pairs with createStringArrayList on the read side, which gives null back when null
        // was written.
        parcel.writeStringList(thumbnailGroup)
        parcel.writeString(applyIndustry)
        parcel.writeInt(totalLength)
        // Booleans go out as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isCN) 1 else 0)
        parcel.writeString(background)
        parcel.writeString(material)
        parcel.writeString(shape)
    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }


    // This compares every constructor field. Any new field must be added here and to hashCode so
    // the two stay consistent.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendTemplate) return false

        if (cId != other.cId) return false
        if (cName != other.cName) return false
        if (columnsGap != other.columnsGap) return false
        if (columnsNum != other.columnsNum) return false
        if (crackPenetration != other.crackPenetration) return false
        if (gap != other.gap) return false
        if (heating != other.heating) return false
        if (maxLength != other.maxLength) return false
        if (mileage != other.mileage) return false
        if (paperPenetration != other.paperPenetration) return false
        if (paperType != other.paperType) return false
        if (paperTypeCn != other.paperTypeCn) return false
        if (printDirection != other.printDirection) return false
        if (printDirectionCn != other.printDirectionCn) return false
        if (publicTemp != other.publicTemp) return false
        if (size != other.size) return false
        if (sizeHeight != other.sizeHeight) return false
        if (sizeWidth != other.sizeWidth) return false
        if (suitableModel != other.suitableModel) return false
        if (thickNum != other.thickNum) return false
        if (thumbnail != other.thumbnail) return false
        if (thumbnailGroup != other.thumbnailGroup) return false
        if (applyIndustry != other.applyIndustry) return false
        if (totalLength != other.totalLength) return false
        if (isCN != other.isCN) return false
        if (background != other.background) return false
        if (material != other.material) return false
        if (shape != other.shape) return false

        return true
    }

    // cId and shape are var, so changing them changes this hash. Don't change them while the
    // object is a key in a hash-based collection.
    override fun hashCode(): Int {
        var result = cId
        result = 31 * result + cName.hashCode()
        result = 31 * result + columnsGap
        result = 31 * result + columnsNum
        result = 31 * result + crackPenetration
        result = 31 * result + (gap?.hashCode() ?: 0)
        result = 31 * result + (heating?.hashCode() ?: 0)
        result = 31 * result + maxLength
        result = 31 * result + mileage
        result = 31 * result + paperPenetration
        result = 31 * result + paperType
        result = 31 * result + paperTypeCn.hashCode()
        result = 31 * result + printDirection
        result = 31 * result + printDirectionCn.hashCode()
        result = 31 * result + (publicTemp?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + sizeHeight.hashCode()
        result = 31 * result + sizeWidth.hashCode()
        result = 31 * result + suitableModel.hashCode()
        result = 31 * result + thickNum
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (thumbnailGroup?.hashCode() ?: 0)
        result = 31 * result + (applyIndustry?.hashCode() ?: 0)
        result = 31 * result + totalLength
        result = 31 * result + isCN.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + (material?.hashCode() ?: 0)
        result = 31 * result + (shape?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecommendTemplate> {
            override fun createFromParcel(parcel: Parcel): RecommendTemplate {
                return RecommendTemplate(parcel)
            }

            override fun newArray(size: Int): Array<RecommendTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 矩形 -> 0
     * 圆角矩形 and anything else -> 1
     * 圆形 -> 2
     */
    val shapeType: Int get() {
        return when (shape) {
            "圆形" -> {
                2
            }

            "圆角矩形" -> {
                1
            }

            "矩形" -> {
                0
            }
            else -> 1
        }
    }
}

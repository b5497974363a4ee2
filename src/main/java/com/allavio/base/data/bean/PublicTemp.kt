/*
 * Describes a template parsed by Gson, with JSON keys mapped through SerializedName, and makes it
 * Parcelable so it can be passed between Android components. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order. labelSize formats width and height
 * for display.
 */
package com.allavio.base.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evbelor.lib.mvvm.ktx.removeZeros
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.common.App

data class PublicTemp(
    @SerializedName("file_pc") val pcUrl: String = "",
    @SerializedName("file_web") val appUrl: String? = "",
    val height: String = "",
    val id: Int = 0,
    @SerializedName("image_address") val imageUrl: String = "",
    val name: String = "",
    val remark: String = "",
    val width: String = "",
    @SerializedName("canvas_img")
    val canvasImg: List<String>,
    @SerializedName("unit_size") val unitSize: String? = null
) :Parcelable {
    val labelSize:String
        get() {
            // When unitSize is "1", width and height are treated as inches and are rounded and
            // trimmed of zeros. Otherwise, if the app uses inch units, millimetres are converted
            // to inches. In all other cases the values are shown as millimetres, so width "50" and
            // height "30" give 50mmx30mm.
            return if (unitSize=="1"){
                "${width.toFloatOrNull()?.let { UnitConvertUtils.round2(it) }.toString().removeZeros()}\"x${height.toFloatOrNull()?.let { UnitConvertUtils.round2(it) }.toString().removeZeros()}\""
            }else if (App.isInchUnit()){
                "${UnitConvertUtils.convertMmToInch(width.toFloat())}\"x${UnitConvertUtils.convertMmToInch(height.toFloat())}\""
            }else{
                "${width}mmx${height}mm"
            }
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The non-null assertions throw
     * if a non-nullable string arrives as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pcUrl)
        parcel.writeString(appUrl)
        parcel.writeString(height)
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(remark)
        parcel.writeString(width)
        // Paired with createStringArrayList on the read side.
        parcel.writeStringList(canvasImg)
        parcel.writeString(unitSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PublicTemp> {
        override fun createFromParcel(parcel: Parcel): PublicTemp {
            return PublicTemp(parcel)
        }

        override fun newArray(size: Int): Array<PublicTemp?> {
            return arrayOfNulls(size)
        }
    }

}

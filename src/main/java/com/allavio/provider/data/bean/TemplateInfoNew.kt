/*
 * Holds one label template record, with SerializedName keys telling Gson which JSON names map to
 * the renamed properties, and turns its platform, data type and template type codes into drawable
 * ids for display. It moves between Android components as a Parcelable: writeToParcel writes the
 * 24 constructor fields in a fixed order, and CREATOR reads them back in that same order. The
 * companion also builds instances from a TemplateNet, filling any missing values with empty
 * strings and zeros.
 */
package com.allavio.provider.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hprt.com.evteren.R

data class TemplateInfoNew(
    val add_time: String,
    val code_type: Int,
    val file_pc: String,
    val file_web: String,
    val height: Float,
    var id: Int,
    val image_address: String,
    val memark: Int,
    val name: String,
        val parent_id: Int,
    val platform: Int,
    val remark: String,
    val size: String,
    val sort: Int,
    val type: Int,
    val update_time: String?,
    val width: Float,
    val shop_url: String?,
    val canvas_img: MutableList<String>? = null,
    val unit_size: String? = null,
    /**
     * @param print_num 打印次数Int
     */
    @SerializedName("print_num")
    val printCount: Int = 0,
    /**
     * @param data_type 数据类型：0：云端，1：本地，2：历史
     */
    @SerializedName("data_type")
    val dataType: Int = -1,
    /**
     * @param tmp_id 模板id
     */
    @SerializedName("tmp_id")
    val tmpId: String? = null,
    /**
     * @param tmp_type 模板类型：2共享目录
     */
    @SerializedName("tmp_type")
    val tmpType: Int = -1

) : Parcelable {

    /**
     * origin, select, isEditChange and visible sit outside the constructor. They are not written
     * to the parcel and come back at their defaults (0, false, false, -1) after parceling, and
     * data class equals, hashCode and copy ignore them.
     */
    var origin = 0
    /**
     * 是否选中
     */
    var select = false

    /**
     * 数据是否修改
     */
    var isEditChange = false

    var visible = -1

    /**
     * 获取平台系统对应drawable资源Id
     */
    fun getPlatFormDrawable(): Int {
        // Codes 1, 2 and 3 pick the PC, web and iOS icons; every other value, including 0, falls
        // back to the Android icon.
        return when (platform) {
            1 -> R.drawable.base_svg_platform_pc
            2 -> R.drawable.base_svg_platform_web
            3 -> R.drawable.base_svg_platform_ios
            else -> R.drawable.base_svg_platform_android
        }
    }

    /**
     * 获取数据类型对应drawable资源Id
     */
    fun getDataTypeDrawable(): Int {
        // The default dataType -1 and the history code 2 both land on the history label, since
        // only 0 and 1 have their own icons.
        return when (dataType) {
            0 -> R.mipmap.icon_history_cloud
            1 -> R.drawable.base_svg_label_local
            else -> R.drawable.base_svg_label_history
        }
    }

    /**
     * 获取模板类型对应drawable资源Id
     */
    fun getTmpTypeResource(): Int {
        // -1 is not a resource id, so callers must test for it before using the result as a
        // drawable; only the shared directory type 2 has an icon.
        return when(tmpType){
            2 -> R.drawable.base_svg_share_catalogue
            else -> -1
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateInfoNew> = object : Parcelable.Creator<TemplateInfoNew> {
            override fun createFromParcel(parcel: Parcel): TemplateInfoNew {
                // Reads must follow the exact order of writeToParcel; swapping two reads of the
                // same type would silently mix up fields rather than fail.
                return TemplateInfoNew(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TemplateInfoNew?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 网络存储对象--》本地存储对象
         */
        fun getObjFromTemplateNet(templateNet: TemplateNet): TemplateInfoNew {
            // Arguments are positional. updateTime fills both add_time and update_time, and
            // platform, printCount and dataType all get 0, so converted templates show the Android
            // platform icon and the cloud data icon. tmpId and tmpType keep their defaults.
            return TemplateInfoNew(
                templateNet.updateTime ?: "",
                0,
                templateNet.imagePcUrl ?: "",
                templateNet.fileUrl ?: "",
                templateNet.templateHeight?.toFloat() ?: 0f,
                templateNet.templateId?.toInt() ?: 0,
                templateNet.imageUrl ?: "",
                0,
                templateNet.templateName ?: "",
                0,
                0,
                templateNet.templateBrief ?: "",
                templateNet.templateWidth + "x" + templateNet.templateHeight,  // size ： 宽 x 高，  例：60x30，标签大小
                0,
                0,
                templateNet.updateTime ?: "",
                templateNet.templateWidth?.toFloat() ?: 0f,
                templateNet.shopUrl,
                templateNet.canvasImg?.toMutableList(),
                templateNet.unitSize?.toString(),
                0,
                0
            )
        }
    }

    /**
     * Any new constructor field needs a write here and a read at the same position in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(add_time)
        parcel.writeInt(code_type)
        parcel.writeString(file_pc)
        parcel.writeString(file_web)
        parcel.writeFloat(height)
        parcel.writeInt(id)
        parcel.writeString(image_address)
        parcel.writeInt(memark)
        parcel.writeString(name)
        parcel.writeInt(parent_id)
        parcel.writeInt(platform)
        parcel.writeString(remark)
        parcel.writeString(size)
        parcel.writeInt(sort)
        parcel.writeInt(type)
        parcel.writeString(update_time)
        parcel.writeFloat(width)
        parcel.writeString(shop_url)
        parcel.writeStringList(canvas_img)
        parcel.writeString(unit_size)
        parcel.writeInt(printCount)
        parcel.writeInt(dataType)
        parcel.writeString(tmpId)
        parcel.writeInt(tmpType)
    }

    override fun describeContents(): Int {
        return 0
    }



}

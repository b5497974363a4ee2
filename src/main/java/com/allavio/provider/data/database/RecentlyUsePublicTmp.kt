/*
 * Stores a recently used public template together with the printer name in use at that moment.
 * getInstance copies a PublicTemp into a brand-new instance and stamps its creation time. It never
 * reads the receiver's own fields.
 */
package com.allavio.provider.data.database

import com.google.gson.annotations.SerializedName
import com.allavio.base.data.bean.PublicTemp
import com.allavio.provider.common.App

import org.litepal.crud.LitePalSupport

class RecentlyUsePublicTmp(
    @SerializedName(value = "file_pc")
    val pcUrl: String = "",
    @SerializedName(value = "file_web")
    val appUrl: String? = "",
    val height: String = "",
    val modelId: Int = 0,
    @SerializedName(value = "image_address")
    val imageUrl: String = "",
    val name: String = "",
    val remark: String = "",
    val width: String = "",
    @SerializedName(value = "canvas_img")
    val canvasImg: List<String>? = null,
    @SerializedName(value = "unit_size")
    val unitSize: String? = null,
    var printerName: String? = null,
    var createTime:Long = 0
) : LitePalSupport() {


    /**
     * Each value is read into a local val of the same name, which shadows the class property, and
     * all of them go into the constructor of a new object.
     */
    fun getInstance(publicTemp: PublicTemp): RecentlyUsePublicTmp {
        val pcUrl = publicTemp.pcUrl
        val appUrl = publicTemp.appUrl
        val height = publicTemp.height
        // The template's id is kept under modelId.
        val modelId = publicTemp.id
        val imageUrl = publicTemp.imageUrl
        val name = publicTemp.name
        val remark = publicTemp.remark
        val width = publicTemp.width
        val canvasImg = publicTemp.canvasImg
        val unitSize = publicTemp.unitSize
        // Falls back to an empty string when there is no device info or its printer name is null.
        val printerName = App.deviceInfo.value?.printerName ?: ""
        // createTime is set to now, so each call yields a record with its own time.
        return RecentlyUsePublicTmp(
            pcUrl = pcUrl,
            appUrl = appUrl,
            height = height,
            modelId = modelId,
            imageUrl = imageUrl,
            name = name,
            remark = remark,
            width = width,
            canvasImg = canvasImg,
            unitSize = unitSize,
            printerName = printerName,
            createTime = System.currentTimeMillis()
        )
    }
}

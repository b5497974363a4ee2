/*
 * Keeps a locally stored record of an opened template that converts to and from TemplateNet.
 * getInstance fills the receiver from a TemplateNet and stamps when it was added. getTemplateNet
 * builds a fresh TemplateNet from the stored fields. The canvas image list is held as one
 * comma-joined string, so it passes through StringUtils in both directions.
 */
package com.allavio.provider.data.database

import com.google.gson.annotations.SerializedName
import com.allavio.base.utils.StringUtils
import com.allavio.provider.data.bean.TemplateNet

import org.litepal.crud.LitePalSupport

class RecentlyUseOpenInfo(
    /**
     * 模板ID
     */
    @SerializedName("id")
    var templateId: String? = null,
    /**
     * 模板名称
     */
    @SerializedName("name")
    var templateName: String? = null,
    /**
     * 模板高度
     */
    @SerializedName("height")
    var templateHeight: String? = null,
    /**
     * 模板宽度
     */
    @SerializedName("width")
    var templateWidth: String? = null,
    /**
     * 模板简介
     */
    @SerializedName("remark")
    var templateBrief: String? = null,
    /**
     * 模板APP地址
     */
    @SerializedName("file_web")
    var fileUrl: String? = null,
    /**
     * 模板PC地址
     */
    @SerializedName("file_pc")
    var imagePcUrl: String? = null,
    /**
     * 模板图片地址
     */
    @SerializedName("image_address")
    var imageUrl: String? = null,
    /**
     * 更新时间
     */
    @SerializedName("update_time")
    var updateTime: String? = null,
    /**
     * 模板购买地址
     */
    @SerializedName("shop_url")
    var shopUrl: String? = null,
    /**
     * 标签或卡片尺寸
     */
    @SerializedName("unit_size")
    var unitSize: String? = null,
    /**
     * 画布图像列表（逗号分隔）
     */
    var canvasImg: String? = null,
    /**
     * 添加到本地的时间
     */
    var addLocalTime: Long = 0,
) : LitePalSupport() {


    /**
     * Overwrites the fields of this same object rather than creating a new one, then returns it so
     * the result can be used straight away, for example to save it.
     */
    fun getInstance(templateNet: TemplateNet): RecentlyUseOpenInfo {
        templateId = templateNet.templateId
        templateName = templateNet.templateName
        templateWidth = templateNet.templateWidth
        templateHeight = templateNet.templateHeight
        fileUrl = templateNet.fileUrl
        imageUrl = templateNet.imageUrl
        imagePcUrl = templateNet.imagePcUrl
        shopUrl = templateNet.shopUrl
        templateBrief = templateNet.templateBrief
        updateTime = templateNet.updateTime
        // A null unitSize stays null; any other value is stored in its string form.
        unitSize = templateNet.unitSize?.toString()
        this.canvasImg = StringUtils.getStringWithCommaByList(templateNet.canvasImg)
        // Set on every call, so refilling an existing record also moves its add time to now.
        addLocalTime = System.currentTimeMillis()
        return this
    }

    /**
     * Null fields are copied as null, and addLocalTime has no counterpart here, so it is not
     * carried over.
     */
    fun getTemplateNet(): TemplateNet {
        val net = TemplateNet()
        net.templateId = templateId
        net.fileUrl = fileUrl
        net.templateName = templateName
        net.templateWidth = templateWidth
        net.templateHeight = templateHeight
        net.imageUrl = imageUrl
        net.imagePcUrl = imagePcUrl
        net.shopUrl = shopUrl
        net.unitSize = unitSize
        net.templateBrief = templateBrief
        // Splits the stored comma-joined string back into a list, reversing the join done in
        // getInstance.
        net.canvasImg = StringUtils.getListByStringWithComma(this.canvasImg)
        net.updateTime = updateTime
        return net
    }
}

/*
 * Stores one recently used consumable as a LitePal row whose fields mirror ConsumablesTemplate and
 * carry Gson JSON names. getInstance copies a template into the row and stamps addLocalTime, and
 * getConsumablesTemplate builds a fresh template back from the stored fields. The template's
 * thumbnailGroup list does not get its own field: it passes through the single string canvasImg,
 * joined on the way in and split on the way out.
 */
package com.allavio.provider.data.database

import com.google.gson.annotations.SerializedName
import com.allavio.base.utils.StringUtils
import com.allavio.template.data.bean.ConsumablesTemplate

import org.litepal.crud.LitePalSupport

/**
 * Every constructor parameter has a default, so a no-argument JVM constructor exists for LitePal
 * and Gson. canvasImg and addLocalTime have no SerializedName, so Gson uses their field names as
 * JSON keys.
 */
class RecentlyUseConsumablesInfo(
    @SerializedName("c_id") var cId: Int = 0,
    @SerializedName("c_name") var cName: String = "",
    @SerializedName("code_num") var codeNum: String = "",
    @SerializedName("width") var width: String? = "",
    @SerializedName("height") var height: String? = "",
    @SerializedName("width_string") var widthString: String? = "",
    @SerializedName("height_string") var heightString: String? = "",
    @SerializedName("paper_type") var paperType: Int = 0,
    @SerializedName("print_direction") var printDirection: Int = 0,
    @SerializedName("total_length") var totalLength: Int = 0,
    @SerializedName("max_length") var maxLength: Int = 0,
    @SerializedName("thick_num") var thickNum: Int = 0,
    @SerializedName("gap") var gap: Int = 0,
    @SerializedName("heating") var heating: Int = 0,
    @SerializedName("columns_num") var columnsNum: Int = 0,
    @SerializedName("columns_gap") var columnsGap: Int = 0,
    @SerializedName("paper_penetration") var paperPenetration: Int = 0,
    @SerializedName("crack_penetration") var crackPenetration: Int = 0,
    @SerializedName("mileage") var mileage: Int = 0,
    @SerializedName("thumbnail") var thumbnail: String = "",
    @SerializedName("spec_code") var specCode: String = "",
    @SerializedName("unit_size") var unitSize: Int = 0,
    var canvasImg: String = "",

    var addLocalTime: Long = 0
) : LitePalSupport() {

    /**
     * Overwrites this instance's fields and returns this instead of building a new row.
     * widthString and heightString are copied here as well.
     */
    fun getInstance(consumablesTemplate: ConsumablesTemplate): RecentlyUseConsumablesInfo {
        // Each constructor field except canvasImg takes the template value of the same name, one
        // to one.
        cId = consumablesTemplate.cId
        cName = consumablesTemplate.cName
        codeNum = consumablesTemplate.codeNum
        width = consumablesTemplate.width
        height = consumablesTemplate.height
        widthString = consumablesTemplate.widthString
        heightString = consumablesTemplate.heightString
        paperType = consumablesTemplate.paperType
        printDirection = consumablesTemplate.printDirection
        totalLength = consumablesTemplate.totalLength
        maxLength = consumablesTemplate.maxLength
        thickNum = consumablesTemplate.thickNum
        gap = consumablesTemplate.gap
        heating = consumablesTemplate.heating
        columnsNum = consumablesTemplate.columnsNum
        columnsGap = consumablesTemplate.columnsGap
        paperPenetration = consumablesTemplate.paperPenetration
        crackPenetration = consumablesTemplate.crackPenetration
        mileage = consumablesTemplate.mileage
        thumbnail = consumablesTemplate.thumbnail
        // canvasImg is filled from thumbnailGroup, not from thumbnail. The list is stored as one
        // string here, and getConsumablesTemplate turns it back into a list with
        // getListByStringWithComma.
        canvasImg = StringUtils.getStringWithCommaByList(consumablesTemplate.thumbnailGroup)
        specCode = consumablesTemplate.specCode
        unitSize = consumablesTemplate.unitSize
        // The timestamp is taken at copy time, so calling this again on the same row refreshes
        // addLocalTime.
        addLocalTime = System.currentTimeMillis()
        return this
    }

    /**
     * Returns a new template on each call; changing it later does not touch this row. addLocalTime
     * is not carried over.
     */
    fun getConsumablesTemplate(): ConsumablesTemplate {

        // Arguments are positional and must follow ConsumablesTemplate's constructor order. The
        // rebuilt thumbnail group list sits between thumbnail and specCode.
        return ConsumablesTemplate(
            cId,
            cName,
            codeNum,
            width,
            height,
            widthString,
            heightString,
            paperType,
            printDirection,
            totalLength,
            maxLength,
            thickNum,
            gap,
            heating,
            columnsNum,
            columnsGap,
            paperPenetration,
            crackPenetration,
            mileage,
            thumbnail,
            StringUtils.getListByStringWithComma(canvasImg),
            specCode,
            unitSize,
            )
    }
}

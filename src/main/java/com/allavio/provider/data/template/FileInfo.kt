/*
 * Maps a label template's file header to and from the editor's TagAttribute, keeping every value
 * as a string so XStream can read and write it as XML. convertTagAttribute parses those strings
 * into numbers and image-mode codes, and writes the Base64 background to an image file.
 * createNewFromTagAttribute goes the other way, turning numbers back into strings and codes back
 * into mode names. The class is also Parcelable, so writeToParcel and Creator must read and write
 * the fields in the same order.
 */
package com.allavio.provider.data.template

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.AppUtils
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.common.App
import com.thoughtworks.xstream.annotations.XStreamAlias

/**
 * The XStreamAlias names are the XML element names, so renaming a property leaves the stored
 * format unchanged.
 */
@XStreamAlias("FileInfo")
data class FileInfo(
        @JvmField @field:XStreamAlias("LabelName") var labelName: String? = null,
        @field:XStreamAlias("Type") var type: String? = null,
        @field:XStreamAlias("Height") var height: String? = null,
        @field:XStreamAlias("Width") var width: String? = null,
        @field:XStreamAlias("Background") var background: String? = null,
        @field:XStreamAlias("BackgroundDisplayMode") var backgroundType: String? = null,
        @field:XStreamAlias("PrintBackground") var printBackground: String? = null,
        @field:XStreamAlias("Database") var database: String? = null,
        @field:XStreamAlias("Creator") var creator: FileCreator? = null,
        @field:XStreamAlias("TemplateCloudId") var templateCloudId: String? = null,
        @field:XStreamAlias("Canvas") var canvasUrl: String? = null,
        @field:XStreamAlias("ShapeMode") var shapeType: String? = null,
        @field:XStreamAlias("Columns") var columnCount: String? = null,
        @field:XStreamAlias("ColumnSpacing") var columnPadding: String? = null,
        @field:XStreamAlias("CanvasRotate") var canvasRotate: String? = null
) : Parcelable {

    /**
     * Width and height must be non-null, or the !! throws. Commas become dots, so "40,5" parses as
     * 40.5. Empty optional fields fall back to defaults, and text that is not a number throws from
     * toInt or toFloat.
     */
    fun convertTagAttribute(): TagAttribute {
        val tag = TagAttribute()
        tag.setName(labelName)
        tag.setWidth(UnitConvertUtils.getNumber(width!!.replace(",", ".")))
        tag.setHeight(UnitConvertUtils.getNumber(height!!.replace(",", ".")))
        // Paper type and print direction get fixed values whatever the file holds.
        tag.setPaperType(3)
        tag.setPrintDirection(1)
        // Background display depends only on whether data is present, even if decoding it below
        // fails.
        tag.setShowBackground(background != null)
        // Only the exact string "yes" turns on background printing, so null or "Yes" gives false.
        tag.setPrintBackground(TextUtils.equals("yes", printBackground))
        tag.setCanvasList(StringUtils.getListByStringWithComma(canvasUrl))
        tag.setCanvasRotate(if (TextUtils.isEmpty(canvasRotate)) 0 else canvasRotate!!.toInt())
        tag.setShapeType(if (TextUtils.isEmpty(shapeType)) 0 else shapeType!!.toInt())
        tag.setColumnCount(if (TextUtils.isEmpty(columnCount)) 1 else columnCount!!.toInt())
        // Padding is parsed as a float and then truncated, so "2.5" becomes 2.
        tag.setColumnPadding(if (TextUtils.isEmpty(columnPadding)) 2 else columnPadding!!.toFloat().toInt())
        // The image type is set only when a mode name is present, and an empty mode keeps the
        // TagAttribute default. Any name not matched here, such as "COLORFUL", maps to 768.
        if (!TextUtils.isEmpty(backgroundType)) {
            if (TextUtils.equals("GRAY", backgroundType)) {
                tag.setImageType(1024)
            } else if (TextUtils.equals("FLOYD", backgroundType)) {
                tag.setImageType(512)
            } else if (TextUtils.equals("BINARY", backgroundType)) {
                tag.setImageType(1280)
            } else {
                tag.setImageType(768)
            }
        }
        if (background != null) {
            // If BitmapFactory cannot decode the bytes, it returns null and no background path is
            // set.
            val bytes = Base64.decode(background, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap != null) {
                // The background file is named after the preview image path with "_Background"
                // appended.
                tag.setBackgroundImagePath(ImageUtils.saveImageAsFile(App.CONTEXT, bitmap, tag.getPreviewImagePath() + "_Background"))
            }
        }
        return tag
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order that Creator.createFromParcel reads back. The
     * creator field is the only nested Parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(labelName)
        dest.writeString(type)
        dest.writeString(height)
        dest.writeString(width)
        dest.writeString(background)
        dest.writeString(backgroundType)
        dest.writeString(printBackground)
        dest.writeString(database)
        dest.writeParcelable(creator, flags)
        dest.writeString(templateCloudId)
        dest.writeString(canvasUrl)
        dest.writeString(shapeType)
        dest.writeString(columnCount)
        dest.writeString(columnPadding)
        dest.writeString(canvasRotate)
    }

    class Creator : Parcelable.Creator<FileInfo> {
        /**
         * Reads the values in writeToParcel order and loads FileCreator with FileInfo's class
         * loader.
         */
        override fun createFromParcel(parcel: Parcel): FileInfo = FileInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(FileInfo::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<FileInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileInfo> = Creator()

        @JvmStatic
        fun createNewFromTagAttribute(tagAttribute: TagAttribute, backgroundBitmap: Bitmap?): FileInfo {
            val info = FileInfo()
            info.type = "express"
            info.labelName = tagAttribute.getName()
            info.width = tagAttribute.getWidth().toString()
            info.height = tagAttribute.getHeight().toString()
            info.canvasUrl = StringUtils.getStringWithCommaByList(tagAttribute.getCanvasList())
            info.printBackground = if (tagAttribute.isPrintBackground()) "yes" else "no"
            info.canvasRotate = tagAttribute.getCanvasRotate().toString()
            info.shapeType = tagAttribute.getShapeType().toString()
            info.columnCount = tagAttribute.getColumnCount().toString()
            info.columnPadding = tagAttribute.getColumnPadding().toString()
            // With no bitmap, background stays null, so converting back turns the background
            // display off.
            if (backgroundBitmap != null) {
                info.background = com.allavio.base.utils.ImageUtils.packImageTo64(backgroundBitmap)
            }
            // Codes 512, 1024 and 1280 map back to the names that convertTagAttribute recognises.
            // Any other code, including 768, becomes "COLORFUL".
            when (tagAttribute.getImageType()) {
                512 -> info.backgroundType = "FLOYD"    //抖动法
                1024 -> info.backgroundType = "GRAY"     //灰度
                1280 -> info.backgroundType = "BINARY"   //二值化
                else -> info.backgroundType = "COLORFUL"
            }
            // The creator records the platform and the app version name.
            val creator = FileCreator()
            creator.setPlatform("Android")
            creator.setVersion(AppUtils.getAppVersionName())
            info.creator = creator
            return info
        }
    }
}

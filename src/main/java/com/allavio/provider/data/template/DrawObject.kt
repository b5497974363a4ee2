/*
 * Holds one drawable element of a template as a flat set of nullable string attributes plus three
 * nested objects, each bound to one external name for both Gson JSON and XStream XML so both
 * formats fill the same properties. Values stay raw text; mirroring, for instance, is two
 * "yes"/"no" strings that mirrorType folds into one number. The class is also Parcelable:
 * writeToParcel emits every property in a fixed order and the nested Creator reads them back in
 * that order through the constructor. Adding a property means adding it at matching positions in
 * the constructor, writeToParcel and createFromParcel.
 */
package com.allavio.provider.data.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.thoughtworks.xstream.annotations.XStreamAlias

/**
 * Every constructor property is a mutable var defaulting to null, so a caller can construct with
 * only the attributes it has. Coordinates, sizes and flags are kept as text and must be parsed by
 * whoever reads them, and an absent attribute stays null. Some external names differ from the
 * property names, e.g. "Step" fills increase and "QRcodeTextPosition" fills qrCodeNumPosition.
 * saveTime alone has no alias annotations and a primitive Long default of 0, so its external name
 * falls back to each serializer's defaults.
 */
data class DrawObject(
        @SerializedName("ID")
        @XStreamAlias("ID")
        var id: String? = null,

        @SerializedName("Type")
        @XStreamAlias("Type")
        var type: String? = null,

        @SerializedName("Name")
        @XStreamAlias("Name")
        var name: String? = null,

        @SerializedName("FieldName")
        @XStreamAlias("FieldName")
        var fieldName: String? = null,

        @SerializedName("StartX")
        @XStreamAlias("StartX")
        var startX: String? = null,

        @SerializedName("StartY")
        @XStreamAlias("StartY")
        var startY: String? = null,

        @SerializedName("Height")
        @XStreamAlias("Height")
        var height: String? = null,

        @SerializedName("Width")
        @XStreamAlias("Width")
        var width: String? = null,

        @SerializedName("UnderLine")
        @XStreamAlias("UnderLine")
        var underLine: String? = null,

        @SerializedName("OverStriking")
        @XStreamAlias("OverStriking")
        var overStriking: String? = null,

        @SerializedName("Italic")
        @XStreamAlias("Italic")
        var italic: String? = null,

        @SerializedName("DeleteLine")
        @XStreamAlias("DeleteLine")
        var deleteLine: String? = null,

        @SerializedName("MirrorImage")
        @XStreamAlias("MirrorImage")
        var mirrorImage: String? = null,

        @SerializedName("CopyMirrorImage")
        @XStreamAlias("CopyMirrorImage")
        var copyMirrorImage: String? = null,

        @SerializedName("AntiMirror")
        @XStreamAlias("AntiMirror")
        var antiMirror: String? = null,

        @SerializedName("TimeText")
        @XStreamAlias("TimeText")
        var timeText: String? = null,

        @SerializedName("TimeStamp")
        @XStreamAlias("TimeStamp")
        var timeStamp: String? = null,

        @SerializedName("TimeType")
        @XStreamAlias("TimeType")
        var timeType: String? = null,

        @SerializedName("TimeFormatString")
        @XStreamAlias("TimeFormatString")
        var timeFormatString: String? = null,

        @SerializedName("DateFormat")
        @XStreamAlias("DateFormat")
        var dateFormat: String? = null,

        @SerializedName("TimeFormat")
        @XStreamAlias("TimeFormat")
        var timeFormat: String? = null,

        @SerializedName("DayOffset")
        @XStreamAlias("DayOffset")
        var dayOffset: String? = null,

        @SerializedName("MinuteOffset")
        @XStreamAlias("MinuteOffset")
        var minuteOffset: String? = null,

        @SerializedName("Color")
        @XStreamAlias("Color")
        var color: String? = null,

        @SerializedName("PenWidth")
        @XStreamAlias("PenWidth")
        var penWidth: String? = null,

        @SerializedName("FillColor")
        @XStreamAlias("FillColor")
        var fillColor: String? = null,

        @SerializedName("Data")
        @XStreamAlias("Data")
        var data: String? = null,

        @SerializedName("Font")
        @XStreamAlias("Font")
        var font: Font? = null,

        @SerializedName("TextAutoLine")
        @XStreamAlias("TextAutoLine")
        var textAutoLine: String? = null,

        @SerializedName("Rotate")
        @XStreamAlias("Rotate")
        var rotate: String? = null,

        @SerializedName("TextAlign")
        @XStreamAlias("TextAlign")
        var textAlign: String? = null,

        @SerializedName("WordSpacing")
        @XStreamAlias("WordSpacing")
        var wordSpacing: String? = null,

        @SerializedName("LineSpacing")
        @XStreamAlias("LineSpacing")
        var lineSpacing: String? = null,

        @SerializedName("TextPrefix")
        @XStreamAlias("TextPrefix")
        var textPrefix: String? = null,

        @SerializedName("TextSuffix")
        @XStreamAlias("TextSuffix")
        var textSuffix: String? = null,

        @SerializedName("EndX")
        @XStreamAlias("EndX")
        var endX: String? = null,

        @SerializedName("EndY")
        @XStreamAlias("EndY")
        var endY: String? = null,

        @SerializedName("Dash")
        @XStreamAlias("Dash")
        var dash: String? = null,

        @SerializedName("Fill")
        @XStreamAlias("Fill")
        var fill: String? = null,

        @SerializedName("BarcodeNumPosition")
        @XStreamAlias("BarcodeNumPosition")
        var barcodeNumPosition: String? = null,

        @SerializedName("BarcodeTextAlign")
        @XStreamAlias("BarcodeTextAlign")
        var barcodeTextAlign: String? = null,

        @SerializedName("BarCodeType")
        @XStreamAlias("BarCodeType")
        var barcodeType: String? = null,

        @SerializedName("BarCodeAiShowType")
        @XStreamAlias("BarCodeAiShowType")
        var barCodeAiShowType: String? = null,

        @SerializedName("QrCodeType")
        @XStreamAlias("QrCodeType")
        var qrCodeType: String? = null,

        @SerializedName("QRcodeTextAlign")
        @XStreamAlias("QRcodeTextAlign")
        var qrCodeTextAlign: String? = null,

        @SerializedName("QRcodeTextPosition")
        @XStreamAlias("QRcodeTextPosition")
        var qrCodeNumPosition: String? = null,

        @SerializedName("imageDisplayMode")
        @XStreamAlias("imageDisplayMode")
        var imageDisplayMode: String? = null,

        @SerializedName("imageScaleType")
        @XStreamAlias("imageScaleType")
        var imageScaleType: String? = null,

        @SerializedName("FirstValue")
        @XStreamAlias("FirstValue")
        var firstValue: String? = null,

        @SerializedName("TextList")
        @XStreamAlias("TextList")
        var textList: TextList? = null,

        @SerializedName("DoubleColor")
        @XStreamAlias("DoubleColor")
        var doubleColor: String? = null,

        @SerializedName("ColorAlpha")
        @XStreamAlias("ColorAlpha")
        var colorAlpha: String? = null,

        @SerializedName("LocaltionStart")
        @XStreamAlias("LocaltionStart")
        var localtionStart: String? = null,

        @SerializedName("LocaltionEnd")
        @XStreamAlias("LocaltionEnd")
        var localtionEnd: String? = null,

        var saveTime: Long = 0,

        @SerializedName("Lock")
        @XStreamAlias("Lock")
        var lock: String? = null,

        @SerializedName("Step")
        @XStreamAlias("Step")
        var increase: String? = null,

        @SerializedName("TextArrange")
        @XStreamAlias("TextArrange")
        var textArrange: String? = null,

        @SerializedName("ArrangeRadian")
        @XStreamAlias("ArrangeRadian")
        var arrangeRadian: String? = null,

        @SerializedName("Threshold")
        @XStreamAlias("Threshold")
        var threshold: String? = null,

        @SerializedName("DataSourceList")
        @XStreamAlias("DataSourceList")
        var dataSourceList: DataSourceList? = null,

        @SerializedName("DashLengths")
        @XStreamAlias("DashLengths")
        var dashLengths: String? = null,

        @SerializedName("CornerRadius")
        @XStreamAlias("CornerRadius")
        var cornerRadius: String? = null,

        @SerializedName("AutoFontSize")
        @XStreamAlias("AutoFontSize")
        var autoFontSize: String? = null,

        @SerializedName("ErrorCorrectionLevel")
        @XStreamAlias("ErrorCorrectionLevel")
        var errorCorrectionLevel: String? = null,

        @SerializedName("WordAutoLine")
        @XStreamAlias("WordAutoLine")
        var wordAutoLine: String? = null

) : Parcelable {

    // Declared in the body rather than the constructor, so the data-class equals, hashCode,
    // toString, copy and componentN functions ignore it: two objects differing only here compare
    // equal, and copy() resets it to false. Because the constructor cannot receive it, the Creator
    // assigns it after construction from the last parcel slot.
    @SerializedName("ShowPrintCopies")
    @XStreamAlias("ShowPrintCopies")
    var showPrintCopies: Boolean = false

    // Combines mirrorImage and copyMirrorImage into one code: 0 for none, 1 for mirror, 2 for copy
    // mirror. It has no backing field, so reads and writes always go through those two strings and
    // stay in step with what gets serialized.
    var mirrorType: Int
        get() {
            // Copy mirror is checked first, so if both strings are "yes" the result is 2. The
            // match is exact and case-sensitive: null, "no", "Yes" or any other text counts as
            // off, e.g. mirrorImage = "YES" with copyMirrorImage = null gives 0.
            return if ("yes" == copyMirrorImage) 2 else if ("yes" == mirrorImage) 1 else 0
        }
        set(mirrorType) {
            // Each accepted code writes both strings so that at most one is "yes", which makes the
            // getter return the value just set. Any other number, such as 3 or -1, matches no
            // branch and leaves both strings as they were; antiMirror is never touched here.
            when (mirrorType) {
                0 //no mirror
                -> {
                    mirrorImage = "no"
                    copyMirrorImage = "no"
                }

                1 //mirror image
                -> {
                    mirrorImage = "yes"
                    copyMirrorImage = "no"
                }

                2 //copy mirror image
                -> {
                    mirrorImage = "no"
                    copyMirrorImage = "yes"
                }
            }
        }

    // The parcel carries no names, only positional slots, so this write order must match
    // createFromParcel read for read. Strings go through writeString, which accepts null, nested
    // objects through writeParcelable, saveTime as a long and showPrintCopies last as an int.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(fieldName)
        parcel.writeString(startX)
        parcel.writeString(startY)
        parcel.writeString(height)
        parcel.writeString(width)
        parcel.writeString(underLine)
        parcel.writeString(overStriking)
        parcel.writeString(italic)
        parcel.writeString(deleteLine)
        parcel.writeString(mirrorImage)
        parcel.writeString(copyMirrorImage)
        parcel.writeString(antiMirror)
        parcel.writeString(timeText)
        parcel.writeString(timeStamp)
        parcel.writeString(timeType)
        parcel.writeString(timeFormatString)
        parcel.writeString(dateFormat)
        parcel.writeString(timeFormat)
        parcel.writeString(dayOffset)
        parcel.writeString(minuteOffset)
        parcel.writeString(color)
        parcel.writeString(penWidth)
        parcel.writeString(fillColor)
        parcel.writeString(data)
        // The font is written together with its class information and the caller's flags, so Font
        // must itself be Parcelable; the same applies to textList and dataSourceList below.
        parcel.writeParcelable(font, flags)
        parcel.writeString(textAutoLine)
        parcel.writeString(rotate)
        parcel.writeString(textAlign)
        parcel.writeString(wordSpacing)
        parcel.writeString(lineSpacing)
        parcel.writeString(textPrefix)
        parcel.writeString(textSuffix)
        parcel.writeString(endX)
        parcel.writeString(endY)
        parcel.writeString(dash)
        parcel.writeString(fill)
        parcel.writeString(barcodeNumPosition)
        parcel.writeString(barcodeTextAlign)
        parcel.writeString(barcodeType)
        parcel.writeString(barCodeAiShowType)
        parcel.writeString(qrCodeType)
        parcel.writeString(qrCodeTextAlign)
        parcel.writeString(qrCodeNumPosition)
        parcel.writeString(imageDisplayMode)
        parcel.writeString(imageScaleType)
        parcel.writeString(firstValue)
        parcel.writeParcelable(textList, flags)
        parcel.writeString(doubleColor)
        parcel.writeString(colorAlpha)
        parcel.writeString(localtionStart)
        parcel.writeString(localtionEnd)
        // saveTime is a non-null Long, so it takes a long slot instead of a string;
        // createFromParcel must call readLong at exactly this position.
        parcel.writeLong(saveTime)
        parcel.writeString(lock)
        parcel.writeString(increase)
        parcel.writeString(textArrange)
        parcel.writeString(arrangeRadian)
        parcel.writeString(threshold)
        parcel.writeParcelable(dataSourceList, flags)
        parcel.writeString(dashLengths)
        parcel.writeString(cornerRadius)
        parcel.writeString(autoFontSize)
        parcel.writeString(errorCorrectionLevel)
        parcel.writeString(wordAutoLine)
        // The Boolean is stored as 1 or 0 and the reader treats any non-zero int as true. It comes
        // after all constructor properties because the Creator reads it only once the constructor
        // call has consumed every earlier slot.
        parcel.writeInt(if (showPrintCopies) 1 else 0)
    }

    // Returns 0 to declare that the parcel holds no file descriptors; none of the written values
    // is one.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a DrawObject by passing each read value straight to the constructor, in the order
    // writeToParcel wrote it, then sets showPrintCopies from the final slot.
    class Creator : Parcelable.Creator<DrawObject> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each read consumes the next
         * slot in the sequence writeToParcel produced. Inserting, dropping or reordering one read
         * shifts every later value into the wrong property, or makes readParcelable or readLong
         * consume a slot of another kind.
         */
        override fun createFromParcel(parcel: Parcel): DrawObject {
            // The three readParcelable calls sit at the positions of font, textList and
            // dataSourceList; each resolves the nested class through DrawObject's class loader,
            // and its result type is inferred from the parameter it fills.
            return DrawObject(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(DrawObject::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(DrawObject::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(DrawObject::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            ).apply { showPrintCopies = parcel.readInt() != 0 }
        }

        /**
         * Lets Parcel allocate a DrawObject array of the requested size with every element null,
         * for reading arrays of this type.
         */
        override fun newArray(size: Int): Array<DrawObject?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField exposes CREATOR as a public static field on DrawObject, which is where Android
    // looks for the factory when unparcelling this class; without it the companion would expose
    // only a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawObject> = Creator()
    }


}

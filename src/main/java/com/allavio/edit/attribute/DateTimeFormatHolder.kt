/*
 * Supplies the ordered lists of date and time format choices and maps a stored format string back
 * to its position in those lists. The date list starts with three Chinese-style patterns only when
 * the language header is zh, so every later date pattern sits three places further down in that
 * language. Parcelling writes only a marker int, and reading builds a fresh instance. The lists
 * are therefore rebuilt from the current language and resources, not carried across.
 */
package com.allavio.edit.attribute

import android.os.Parcel
import android.os.Parcelable
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.provider.common.App
import hprt.com.evteren.R

/**
 * 获取时间格式的数据
 */
class DateTimeFormatHolder  : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DateTimeFormatHolder> = Creator()
    }

    private val dateFormats = mutableListOf<String>()
    private val timeFormats = mutableListOf<String>()

    init {
        if (LanguageHelper.getLanguageHeaderNew() == "zh") {
            dateFormats.add("yyyy年MM月dd日")
            dateFormats.add("yyyy年MM月")
            dateFormats.add("MM月dd日")
        }
        dateFormats.add("yyyyMMdd")
        dateFormats.add("yyyy/MM/dd")
        dateFormats.add("yyyy-MM-dd")
        dateFormats.add("yyyy.MM.dd")
        dateFormats.add("yyyy/M/d")
        dateFormats.add("yyyy-M-d")
        dateFormats.add("yyyy.M.d")
        dateFormats.add("yyyy/MM")
        dateFormats.add("yyyy-MM")
        dateFormats.add("yyyy.MM")
        dateFormats.add("yyyy.M")


        dateFormats.add("MM/dd/yy")
        dateFormats.add("MM-dd-yy")
        dateFormats.add("MM.dd.yy")

        dateFormats.add("MM/dd/yyyy")
        dateFormats.add("MM-dd-yyyy")
        dateFormats.add("MM.dd.yyyy")

        dateFormats.add("dd/MM/yyyy")
        dateFormats.add("dd-MM-yyyy")
        dateFormats.add("dd.MM.yyyy")

        dateFormats.add("dd/MM/yy")
        dateFormats.add("dd-MM-yy")
        dateFormats.add("dd.MM.yy")
        dateFormats.add("E")
        dateFormats.add("EEEE")

        // The last entry of each list comes from the base_text_empty string resource rather than a
        // pattern literal.
        dateFormats.add(App.CONTEXT.getString(R.string.base_text_empty))


        // The resource order is type_1, type_3, type_2, then mm:ss and type_5. Indexes follow this
        // list order, not the resource numbering.
        timeFormats.add(App.CONTEXT.getString(R.string.edit_time_type_1))
        timeFormats.add(App.CONTEXT.getString(R.string.edit_time_type_3))
        timeFormats.add(App.CONTEXT.getString(R.string.edit_time_type_2))
        timeFormats.add("mm:ss")
        timeFormats.add(App.CONTEXT.getString(R.string.edit_time_type_5))
        timeFormats.add(App.CONTEXT.getString(R.string.base_text_empty))
    }

    /**
     * Returns the backing mutable list itself, typed as read-only.
     */
    fun getDateFormats(): List<String> {
        return dateFormats
    }

    fun getTimeFormats(): List<String> {
        return timeFormats
    }


    /**
     * Despite its name, this returns a string: the first date choice and the first time choice
     * joined by one space.
     */
    fun getDefaultFormatIndex(): String {
        return dateFormats[0] + " " + timeFormats[0]
    }

    /**
     * 获取日期格式顺序号
     */
    fun getDateFormatIndex(format: String): Int {
        return when {
            // A format that is not in the list maps to 0, the same result as a match on the first
            // entry; getTimeFormatIndex behaves the same way.
            dateFormats.contains(format) -> dateFormats.indexOf(format)
            else -> 0
        }
    }

    /**
     * 获取时间格式顺序号
     */
    fun getTimeFormatIndex(format: String): Int {
        return when {
            timeFormats.contains(format) -> timeFormats.indexOf(format)
            else -> 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<DateTimeFormatHolder> {
        override fun createFromParcel(parcel: Parcel): DateTimeFormatHolder {
            parcel.readInt()
            return DateTimeFormatHolder()
        }

        override fun newArray(size: Int): Array<DateTimeFormatHolder?> {
            return arrayOfNulls(size)
        }
    }
}

package com.allavio.provider.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamImplicit
import kotlinx.parcelize.Parcelize

/**
 * The cells of a table object.
 */
@Parcelize
@XStreamAlias("TextList")
data class TextList(
    @SerializedName("DrawObject")
    @XStreamImplicit(itemFieldName = "DrawObject")
    var textList: MutableList<DrawObject>? = null,
) : Parcelable {

    /**
     * True when the cells leave a row or a column of the grid uncovered, or a cell has no
     * readable position ("row,column" start and end).
     */
    fun lostRowOrColumn(): Boolean {
        val rows = HashSet<Int>()
        val cols = HashSet<Int>()
        textList?.forEach { cell ->
            val start = cell.localtionStart?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
            val end = cell.localtionEnd?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
            if (start?.size != 2 || end?.size != 2) return true
            for (r in minOf(start[0], end[0])..maxOf(start[0], end[0])) rows.add(r)
            for (c in minOf(start[1], end[1])..maxOf(start[1], end[1])) cols.add(c)
        }
        if (rows.isEmpty()) return false
        return rows.size != rows.max() - rows.min() + 1 || cols.size != cols.max() - cols.min() + 1
    }
}

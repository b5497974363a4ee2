/*
 * Describes a downloadable font read from JSON by Gson, where each annotated property takes the
 * key in its @SerializedName and the rest map by their own names. The local fields track download
 * state, progress and selection, and the BaseObservable parent lets data binding use it as a
 * source.
 */
package com.allavio.template.data.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * Equality and hashCode cover every constructor property, so a copy whose progress or fontState
 * changed is no longer equal to the old one.
 */
data class Font(
    @SerializedName("name")
    var fontName: String? = null,
    @SerializedName("url")
    var fontUrl: String? = null,
    @SerializedName("md")
    var md5: String? = null,
    @SerializedName("img_url")
    var imgUrl: String? = null,
    @SerializedName("is_me_sp")
    var vipRight: Int = 0,
    @SerializedName("install_name")
    var installName: String? = null,
    @SerializedName("max_size")
    var maxSize: String? = null,
    @SerializedName("is_free")
    var isFree: Int = 0,
    @SerializedName("copyright_holders")
    var copyrightHolders: String? = null,
    @SerializedName("url_remark")
    var urlRemark: String? = null,
    @SerializedName("jup_url")
    var jupUrl: String? = null,
    var sort: Int = 0,
    var fontState: Int = FONT_STATE_UN_DOWNLOAD,
    var progress: Int = 0,
    var isSelect: Boolean = false,
    var createTime: Long = 0L,
) : BaseObservable() {
    companion object {
        /**
         * New instances start at FONT_STATE_UN_DOWNLOAD.
         */
        const val FONT_STATE_UN_DOWNLOAD = 0
        const val FONT_STATE_DOWNLOADING = 1
        const val FONT_STATE_DOWNLOADED = 2
    }
}

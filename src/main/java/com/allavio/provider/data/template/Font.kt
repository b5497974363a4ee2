package com.allavio.provider.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute
import kotlinx.parcelize.Parcelize

/**
 * 字体: size in mm and family of a text object.
 */
@Parcelize
@XStreamAlias("Font")
data class Font(
    @SerializedName("FontSize")
    @XStreamAlias("FontSize")
    @XStreamAsAttribute
    var fontSize: String? = null,

    @SerializedName("FontFamily")
    @XStreamAlias("FontFamily")
    @XStreamAsAttribute
    var fontFamily: String? = null,
) : Parcelable

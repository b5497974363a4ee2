package com.allavio.provider.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamImplicit
import kotlinx.parcelize.Parcelize

/**
 * The values a text object is built from (fixed text, database columns, ...).
 */
@Parcelize
@XStreamAlias("DataSourceList")
data class DataSourceList(
    @SerializedName("value")
    @XStreamImplicit(itemFieldName = "value")
    var dataSourceList: MutableList<Value>? = null,
) : Parcelable

/*
 * Holds a hash name, value and map, read from JSON as hash_name, hash_value and hash_map, and is
 * Parcelable for passing between Android components.
 */
package com.allavio.print.data.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Hash(
    @SerializedName("hash_map")
    var hashMap: String?=null,
    @SerializedName("hash_name")
    var hashName: String?=null,
    @SerializedName("hash_value")
    var hashValue: String?=null
) : Parcelable

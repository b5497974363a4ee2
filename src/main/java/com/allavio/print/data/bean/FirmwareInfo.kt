package com.allavio.print.data.bean

import com.google.gson.annotations.SerializedName

/**
 * The newest firmware of a printer model: its version name, download address and whether the
 * update is forced.
 */
data class FirmwareInfo(
    var name: String? = null,
    var address: String = "",
    @SerializedName("is_force_update")
    var isForceUpdate: Boolean = false,
    var remark: String? = null
)

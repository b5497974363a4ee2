package com.allavio.print.data.protocol.response

import com.allavio.print.data.bean.FirmwareInfo
import com.google.gson.annotations.SerializedName

/**
 * Reply of the firmware lookup: code 200 with the firmware, 402 when the server has none.
 */
class FirmwareResponse(
    val code: Int = 0,
    val message: String? = null,
    @SerializedName("data")
    val firmwareInfo: FirmwareInfo? = null
)

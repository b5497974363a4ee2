package com.allavio.provider.data.bean

import com.google.gson.annotations.SerializedName

/** A new VIP or cloud-space order; its id is what the pay calls send as "o_id". */
class ServiceOrder {
    @SerializedName("o_id")
    var oId: String? = null
}

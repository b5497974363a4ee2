package com.allavio.template.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A template share: the code the receiver pastes, its password and when it ends.
 */
class ShareResponse {
    var password: String? = null

    @SerializedName("senha_string")
    var senhaString: String? = null

    @SerializedName("expire_time")
    var expireTime: String? = null
}

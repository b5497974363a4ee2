package com.allavio.provider.data.bean

/** Profile of the logged-in user. */
class UserDetail {
    var nickName: String? = null
    var userName: String? = null
    var headUrl: String? = null
    var industryId: Int = 0
    var industryExtra: String? = null
    var wxOpenId: String? = null
    var qqOpenId: String? = null
    var googleOpenId: String? = null
}

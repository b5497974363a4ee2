/*
 * The names and headUrl default to empty strings, while wxOpenId, qqOpenId and googleOpenId stay
 * null unless set.
 */
package com.allavio.provider.data.bean

/** Profile of the logged-in user. */
class UserDetail {
    var nickName: String = ""
    var userName: String = ""
    var headUrl: String = ""
    var industryId: Int = 0
    var industryExtra: String = ""
    var wxOpenId: String? = null
    var qqOpenId: String? = null
    var googleOpenId: String? = null
}

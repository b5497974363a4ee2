package com.allavio.provider.event

import com.allavio.provider.data.bean.UserInfo

/**
 * The user logged in ([userInfo]) or the login expired (code 201).
 */
class LoginEvent {
    var code = 0
    var userInfo: UserInfo? = null
}

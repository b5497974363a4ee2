/*
 * Holds the web addresses the app opens. The protocol-page getters rebuild the URL on every read
 * and put the language currently selected in LanguagePrefs into the lang parameter, so each read
 * follows the selection at that moment. Those pages differ only in their id parameter. The
 * remaining addresses are fixed text.
 */
package com.allavio.base.utils

import com.allavio.base.utils.language.LanguagePrefs

/**
 * H5 URL 集中管理
 * 封装所有与 URL 相关的常量与拼装规则
 *
 */
object UrlHolder {

    // 用户协议
    val USER_AGREEMENT: String
        get() = "https://app.vendor.example/app/protocol.html?lang=${LanguagePrefs.getSelectLanguage()}&id=1"

    // 隐私协议
    val PRIVACY_AGREEMENT: String
        get() = "https://app.vendor.example/app/protocol.html?lang=${LanguagePrefs.getSelectLanguage()}&id=4"

    // 我的-账号与安全-注销账号协议
    val LOGOUT_POLICY: String
        get() = "https://app.vendor.example/app/protocol.html?lang=${LanguagePrefs.getSelectLanguage()}&id=10"

    // 会员售卖协议
    val VIP_POLICY: String
        get() = "https://app.vendor.example/app/protocol.html?lang=${LanguagePrefs.getSelectLanguage()}&id=7"


    // 在线客服链接
    val ONLINE_SERVICE_URL: String
        get() = "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true"

    val SELF_REPAIR_H5_BASE: String
        get() = "http://wx.vendor.example/index.php?g=H5&m=Index&a=index"

    /**
     * Same address as ONLINE_SERVICE_URL with an extra DisplayinAIO parameter.
     */
    val ONLINE_SERVICE_QIDIAN_BASE: String
        get() = "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true&DisplayinAIO=yes"
}

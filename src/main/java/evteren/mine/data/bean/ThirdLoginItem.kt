/*
 * Describes one third-party login option and derives its type code and open-id key from the
 * display name. WeChat and QQ are matched against localized strings from the app context. Google,
 * Facebook and Apple are matched against fixed names, and unmatched names give type 0.
 */
package evteren.mine.data.bean

import androidx.databinding.BaseObservable

import com.allavio.provider.common.App

import hprt.com.evteren.R

data class ThirdLoginItem(
    val imageRes: Int, val name: String, var bind: Boolean = false, var openId: String? = null
) : BaseObservable() {
    val openIdType: Int
        get() = if (name == App.CONTEXT.getString(R.string.base_wechat)) {
            1
        } else if (name == App.CONTEXT.getString(R.string.base_qq)) {
            2
        } else if (name == "Google") {
            3
        } else if (name == "Facebook") {
            4
        } else if (name == "Apple") {
            5
        } else {
            0
        }

    /**
     * Facebook, Apple and unknown names all fall back to "openid" even though their type codes
     * differ: Facebook gives type 4 but this generic key.
     */
    val openIdKey: String
        get() = if (name == App.CONTEXT.getString(R.string.base_wechat)) {
            "wx_openid"
        } else if (name == App.CONTEXT.getString(R.string.base_qq)) {
            "qq_openid"
        } else if (name == "Google") {
            "google_openid"
        } else {
            "openid"
        }
}

/*
 * Login-screen helpers: a callback interface for the WeChat, QQ, other-login and back buttons, and
 * a private helper that opens an in-app web page via ARouter.
 */
package evteren.mine.utils

import android.content.Context
import android.text.SpannableStringBuilder

import com.alibaba.android.arouter.launcher.ARouter

object ConfigUtils {

    interface ThirdClickListener {
        fun clickWeChat()

        fun clickQq()

        fun clickOtherLogin()

        fun clickBack()
    }

    // 跳转网页页面
    private fun toWebActivity(url: String, name: String) {
        // The page is resolved by this route path and receives the address and title as the "url"
        // and "url_name" string extras.
        ARouter.getInstance().build("/WebModule/webActivity")
            .withString("url", url)
            .withString("url_name", name)
            .navigation()
    }

    fun setPrivacyLayoutVisible() {
    }

    fun getPrivacyInfo(context: Context): SpannableStringBuilder? {
        return null
    }



    fun getUiConfig(context: Context, isCheck: Boolean, listener: ThirdClickListener): Any? {
        return null
    }
}

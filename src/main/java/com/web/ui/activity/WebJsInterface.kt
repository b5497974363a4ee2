/*
 * Bridges a WebView page to the app: JavaScript can read the app language, flavor and app id,
 * singly or as one JSON object, and send images that become print events on the default EventBus.
 */
package com.web.ui.activity

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.allavio.base.event.UniAppBase64ImagePrintEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

class WebJsInterface {

    /**
     * Uses the in-app language when one is applied, otherwise the system locale, as a tag such as
     * en-US.
     */
    @JavascriptInterface
    fun callLanguage(): String = LanguageUtils.getAppliedLanguage()?.toLanguageTag()
            ?: LanguageUtils.getSystemLanguage().toLanguageTag()

    @JavascriptInterface
    fun callFlavor(): String = "intl"

    @JavascriptInterface
    fun callAppId(): String = "YOUR_APP_ID"

    @JavascriptInterface
    fun callAppInfo(): String = GsonUtils.toJson(
        mapOf(
            "Language" to callLanguage(),
            "Flavor" to callFlavor(),
            "AppId" to callAppId()
        )
    )

    @JavascriptInterface
    @Throws(JSONException::class)
    fun callPrint(base64Data: String) {
        // base64Data is a JSON array of base64 image strings, each posted as its own print event
        val jsonArray = org.json.JSONArray(base64Data)
        // Input that is not a JSON array throws JSONException before any event is posted; an empty
        // array posts none.
        for (i in 0 until jsonArray.length()) {
            val event = UniAppBase64ImagePrintEvent("H5Print", jsonArray.get(i).toString())
            EventBus.getDefault().post(event)
            LogUtils.d("callPrint: $i")
        }

    }

}

/*
 * Adds language, version, platform, device id and, when logged in, token headers to every request.
 * It then scans successful JSON responses for a business code of 201, posts a LoginEvent for it,
 * and returns the response unchanged.
 */
package com.allavio.provider.model.remote.interceptor

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.allavio.provider.common.App
import com.allavio.provider.event.LoginEvent

import evteren.mine.utils.UserPrefs

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 非日志拦截器
 * 给请求增加header
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val locale = LanguageUtils.getAppliedLanguage()
        // Japanese sends the bare code "ja", other applied locales send a full tag such as
        // "en-US", and with no applied locale only the system language code, such as "en", is
        // sent.
        val language = when {
            locale != null -> {
                if (locale.language == "ja") {
                    Locale.JAPAN.language
                } else {
                    locale.toLanguageTag()
                }
            }
            else -> LanguageUtils.getSystemLanguage().language
        }
        // Device-Id is sent empty until UserPrefs reports the protocol as checked.
        val deviceId =
            if (UserPrefs.readProtocolChecked()) DeviceUtils.getUniqueDeviceId() else ""
        val request = chain.request().newBuilder()
            .addHeader("Language", language)
            .addHeader("Version", AppUtils.getAppVersionName())
            .addHeader("System-Version", DeviceUtils.getSDKVersionName())
            .addHeader("platform", "Android")
            .addHeader("Device-Id", deviceId)
        if (App.userEntity.value?.token != null) {
            request.addHeader("Login-Token", App.userEntity.value?.loginToken ?: "")
            request.addHeader("Token", App.userEntity.value?.token ?: "")
        }
        val response = chain.proceed(request.build())
        if (response.code == 200) {
            // peekBody copies up to 1,048,576 bytes without consuming the real body, so the caller
            // can still read it; a longer body is cut at that length.
            val copy = response.peekBody((1024 * 1024).toLong())
            try {
                val str = copy.string()
                if (str.startsWith("{") && str.endsWith("}")) {
                    val jsonObject = JSONObject(str)
                    // A missing code field falls back to the HTTP code "200", so it never matches
                    // 201.
                    val code = jsonObject.optString("code", response.code.toString())
                    if ("201" == code) {
                        EventBus.getDefault().post(LoginEvent().apply { this.code = 201 })
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return response
    }


}

/*
 * Reads an app update description as JSON from remote configuration and returns it only when its
 * versionCode is greater than the installed app's version code. There are two config keys: one for
 * automatic prompts and one for the manual check on the settings page. Both lookups return null
 * when the config is missing, when parsing fails, or when an exception is thrown. A per-version
 * ignore flag kept in SharedPreferences lets the user dismiss a non-forced update: ignoreUpdate
 * writes it and getUpdateInfoWithIgnore reads it.
 */
package com.allavio.provider.utils

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.evbelor.lib.analytics.UmengAnalyticsFactory
import com.allavio.base.utils.KLogger
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.AppUpdateInfo

object AppUpdateInfoUtil {
    //Key
    private const val APP_UPDATE_INFO = "app_update_info"

    /**
     * The target versionCode is appended to this prefix, for example tag_ignore_app_update_120, so
     * dismissing one version does not hide a later one.
     */
    private const val SP_TAG_IGNORE_APP_UPDATE = "tag_ignore_app_update"
    private const val APP_UPDATE_INFO_FOR_CLICK = "click_setting_to_update_app"

    fun hasUpdate() = getUpdateInfo() != null

    //设置页面点击更新提示
    fun hasSettingUpdate() = getUpdateInfoForClick() != null

    fun getUpdateInfo(): AppUpdateInfo? {
        try {
            // Only an explicit false skips the lookup; a null value still goes on to read the
            // remote config.
            if (App.isCN.value == false) {
                return null
            }
            val json = UmengAnalyticsFactory.adapter.getRemoteConfigString(APP_UPDATE_INFO)
            if (json != null) {
                Log.e("UMConfigure", "友盟获取更新数据")
                KLogger.json(json)
                val appUpdateInfo = GsonUtils.fromJson<AppUpdateInfo>(json, AppUpdateInfo::class.java)
                // The comparison is strict. With version 120 installed, a remote versionCode of
                // 120 yields null and 121 is returned.
                if (appUpdateInfo != null && appUpdateInfo.versionCode > AppUtils.getAppVersionCode()) {
                    return appUpdateInfo
                }
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    //点击手动获取更新
    fun getUpdateInfoForClick(): AppUpdateInfo? {
        try {
            if (App.isCN.value == false) {
                return null
            }
            val json = UmengAnalyticsFactory.adapter.getRemoteConfigString(APP_UPDATE_INFO_FOR_CLICK)
            if (json != null) {
                Log.e("UMConfigure", "设置页获取友盟更新数据")
                KLogger.json(json)
                val appUpdateInfo = GsonUtils.fromJson<AppUpdateInfo>(json, AppUpdateInfo::class.java)
                if (appUpdateInfo != null && appUpdateInfo.versionCode > AppUtils.getAppVersionCode()) {
                    return appUpdateInfo
                }
            }
                Log.e("UMConfigure", "友盟获取更新数据失败")
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("UMConfigure", "友盟获取更新数据失败")
            return null
        }
    }

    /**
     * Drops the update only when the user ignored that exact versionCode and it is not forced; a
     * forced update is returned even if it was ignored.
     */
    fun getUpdateInfoWithIgnore() = this.getUpdateInfo().let {
        if (it != null &&
            (SPUtils.getInstance().getBoolean("${SP_TAG_IGNORE_APP_UPDATE}_${it.versionCode}", false).not()
                    || it.isForce)) {
            it
        } else {
            null
        }
    }

    /**
     * Sets the flag for this versionCode only, under the same key that getUpdateInfoWithIgnore
     * reads.
     */
    fun ignoreUpdate(appUpdateInfo: AppUpdateInfo) {
        SPUtils.getInstance().put("${SP_TAG_IGNORE_APP_UPDATE}_${appUpdateInfo.versionCode}", true)
    }
}

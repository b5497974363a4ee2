/*
 * Fills in the Umeng adapter without contacting Umeng for analytics, crash, debug or page calls,
 * whose bodies are empty. Push and remote config setup report failure through their callbacks, and
 * remote config reads hand back the caller's default. Only registerDevicePush does work, passing
 * straight to PushHelper.
 */
package com.evbelor.lib.analytics

import android.content.Context
import evteren.umeng.PushHelper

/**
 * Umeng Analysis Adapter Implementation
 * Analytics, crash and remote config calls are no-ops in this build.
 */
class UmengAnalyticsAdapterImpl : UmengAnalyticsAdapter {

    override fun initUmengConfigure(context: Context, appKey: String, channel: String?) {
    }

    /**
     * A given callback runs at once on the calling thread, with false and a message in place of a
     * device token; with a null callback nothing happens.
     */
    override fun initPush(context: Context, callback: ((Boolean, String?) -> Unit)?) {
        if (callback != null) {
            callback(false, "Push not supported in international version")
        }
    }

    override fun setupPushChannel(context: Context) {
    }

    /**
     * Whatever registration means is decided inside PushHelper.registerDevicePush; this class adds
     * nothing around it.
     */
    override fun registerDevicePush(context: Context) {
        PushHelper.registerDevicePush(context)
    }

    override fun setDebugMode(debug: Boolean) {
    }

    override fun initCrash(context: Context, appKey: String, channel: String?) {
    }

    override fun onPageStart(pageName: String) {
    }

    override fun onPageEnd(pageName: String) {
    }

    override fun onEvent(context: Context, eventId: String, params: Map<String, Any>?) {
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
    }

    /**
     * Reports false synchronously, so a caller waiting on the fetch never sees success and the
     * getters below keep returning defaults.
     */
    override fun initRemoteConfig(context: Context, callback: ((Boolean) -> Unit)?) {
        if (callback != null) {
            callback(false)
        }
    }

    /**
     * Any key yields defaultValue, e.g. getRemoteConfigBoolean("x", true) returns true.
     */
    override fun getRemoteConfigBoolean(key: String, defaultValue: Boolean): Boolean {
        return defaultValue
    }

    override fun getRemoteConfigString(key: String, defaultValue: String?): String? {
        return defaultValue
    }
}

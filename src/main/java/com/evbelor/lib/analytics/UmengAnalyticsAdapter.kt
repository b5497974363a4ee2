package com.evbelor.lib.analytics

import android.content.Context

/**
 * Umeng Analysis Adapter Interface
 * 
 * This interface defines all methods for Umeng Analysis functionality.
 */
interface UmengAnalyticsAdapter {
    /**
     * Initialize Umeng SDK with crash reporting and analytics.
     * 
     * @param context Application context
     * @param appKey Umeng App Key
     * @param channel Channel name
     */
    fun initUmengConfigure(context: Context, appKey: String, channel: String?)

    /**
     * Initialize Umeng push service.
     * 
     * @param context Application context
     * @param callback Optional callback to receive deviceToken updates
     */
    fun initPush(context: Context, callback: ((Boolean, String?) -> Unit)? = null)

    /**
     * Setup push notification channel.
     * 
     * @param context Application context
     */
    fun setupPushChannel(context: Context)

    /**
     * Register device for push notifications.
     * 
     * @param context Application context
     */
    fun registerDevicePush(context: Context)

    /**
     * Set debug mode for Umeng SDK.
     * 
     * @param debug true to enable debug logs
     */
    fun setDebugMode(debug: Boolean)

    /**
     * Initialize crash reporting.
     * 
     * @param context Application context for accessing configuration if needed
     * @param appKey Umeng App Key (used for crash configuration)
     * @param channel Channel name (used for crash configuration)
     */
    fun initCrash(context: Context, appKey: String, channel: String?)

    /**
     * Log page start for analytics.
     * 
     * @param pageName Name of the page
     */
    fun onPageStart(pageName: String)

    /**
     * Log page end for analytics.
     * 
     * @param pageName Name of the page
     */
    fun onPageEnd(pageName: String)

    /**
     * Log custom event for analytics.
     * 
     * @param context Application context
     * @param eventId Event ID
     * @param params Event parameters
     */
    fun onEvent(context: Context, eventId: String, params: Map<String, Any>? = null)

    /**
     * Set analytics enabled state.
     * 
     * @param enabled true to enable analytics
     */
    fun setAnalyticsEnabled(enabled: Boolean)

    /**
     * Initialize remote config and fetch initial config.
     * 
     * @param context Application context
     * @param callback Optional callback when init and fetch complete (success: Boolean)
     */
    fun initRemoteConfig(context: Context, callback: ((Boolean) -> Unit)? = null)

    /**
     * Get remote config boolean value.
     * 
     * @param key Config key
     * @param defaultValue Default value if config not found or not fetched
     * @return Config value or default
     */
    fun getRemoteConfigBoolean(key: String, defaultValue: Boolean = false): Boolean

    /**
     * Get remote config string value.
     * 
     * @param key Config key
     * @param defaultValue Default value if config not found or not fetched
     * @return Config value or default
     */
    fun getRemoteConfigString(key: String, defaultValue: String? = null): String?
}

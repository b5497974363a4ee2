package com.evteren.uniapp

import android.app.Activity
import android.content.Context

/**
 * UniMP Service Interface
 * Used to abstract the use of UniMP related features
 */
interface IUnimpService {
    /**
     * Open UniMP application
     *
     * @param activity Activity context
     * @param appId App identifier
     * @param path Page path to open
     */
    fun openUniMP(activity: Activity, appId: String, path: String? = null)

    /**
     * Send event to UniMP
     *
     * @param uniMPInstance UniMP instance
     * @param event Event name
     * @param data Event data
     */
    fun sendUniMPEvent(uniMPInstance: Any, event: String, data: Any? = null)

    /**
     * Preload UniMP resources
     *
     * @param appId App identifier
     */
    fun preloadUniMP(appId: String)

    /**
     * Release packaged WGT file to runtime directory
     *
     * @param context Context
     * @param appId App identifier
     * @param wgtPath WGT file path
     * @return Release result
     */
    fun releaseWgtToRunPath(context: Context, appId: String, wgtPath: String): Boolean

    /**
     * Check if UniMP application exists
     *
     * @param appId App identifier
     * @return true if exists, false otherwise
     */
    fun isUniMPExist(appId: String): Boolean

    /**
     * Close UniMP application
     *
     * @param activity Activity context
     * @param appId App identifier
     */
    fun closeUniMP(activity: Activity, appId: String)

    /**
     * Get SDK version
     *
     * @return SDK version string
     */
    fun getSDKVersion(): String

    /**
     * Initialize SDK
     *
     * @param context Application context
     */
    fun init(context: Context)
}

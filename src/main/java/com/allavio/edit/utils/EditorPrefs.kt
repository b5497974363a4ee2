/*
 * Boolean flags stored in SPreferencesUtils, one key per guide, all read through read and written
 * through save. Some flags have only a reader here and one has only a writer.
 */
package com.allavio.edit.utils

import com.allavio.base.utils.SPreferencesUtils

/**
 * Which guides and help sheets the user has already seen.
 */
object EditorPrefs {

    fun getHomeGuideStatus(): Boolean = read("homeGuideStatus")

    fun saveHomeGuideStatus(status: Boolean) = save("homeGuideStatus", status)

    fun getHomeGuidePrintFunStatus(): Boolean = read("homeGuidePrintFunStatus")

    fun saveHomeGuidePrintFunStatus(status: Boolean) = save("homeGuidePrintFunStatus", status)

    fun getHomeAddGuideStatus(): Boolean = read("homeAddGuideStatus")

    fun saveHomeAddGuideStatus(status: Boolean) = save("homeAddGuideStatus", status)

    fun getHomeGuideTemplateDetailStatus(): Boolean = read("homeGuideTemplateDetailStatus")

    fun saveHomeGuideTemplateDetailStatus(status: Boolean) = save("homeGuideTemplateDetailStatus", status)

    fun getMyDeviceGuideState(): Boolean = read("myDeviceGuideState")

    fun setMyDeviceGuideState(state: Boolean) = save("myDeviceGuideState", state)

    fun getEditInsertGuideStatus(): Boolean = read("editInsertGuideStatus")

    fun getEditInsertGuideStatus2(): Boolean = read("editInsertGuideStatus2")

    val printPreviewGuideStatus: Boolean
        get() = read("printPreviewGuideStatus")

    fun saveConnectHelpState(state: Boolean) = save("connectHelpState", state)

    /**
     * Each getter and saver pair must use exactly the same key string, since a typo makes them two
     * separate flags.
     */
    private fun read(key: String): Boolean = SPreferencesUtils.getInstance().getBoolean(key)

    private fun save(key: String, value: Boolean) {
        SPreferencesUtils.getInstance().putBoolean(key, value)
    }
}

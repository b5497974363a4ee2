package com.allavio.provider.utils

import com.allavio.base.utils.SPreferencesUtils

/**
 * Counts, per template id, how often a downloaded or a recommended template was opened for use.
 */
object TemplateCountHelper {

    fun countDownloadUseTimes(templateId: String) = count("downloadUseTimes_$templateId")

    fun countRecommendUseTimes(templateId: String) = count("recommendUseTimes_$templateId")

    private fun count(key: String) {
        val prefs = SPreferencesUtils.getInstance()
        prefs.putInt(key, prefs.getInt(key) + 1)
    }
}

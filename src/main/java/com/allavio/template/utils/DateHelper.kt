package com.allavio.template.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Times of the template records, as the server writes them ("yyyy-MM-dd HH:mm:ss").
 */
class DateHelper {
    companion object {
        /**
         * Milliseconds of [time]; text that is not such a time gives 0.
         */
        @JvmStatic
        fun getTime(time: String): Long = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}

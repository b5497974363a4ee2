package com.allavio.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date texts: [format] date and time, [formatDay] date only, [getTime] with a given pattern, and
 * [parse] back to milliseconds.
 */
class DateUtils private constructor() {

    fun format(time: Long): String = SimpleDateFormat(PATTERN_TIME, Locale.getDefault()).format(Date(time))

    fun formatDay(time: Long): String = SimpleDateFormat(PATTERN_DAY, Locale.getDefault()).format(Date(time))

    fun getTime(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" text, or 0 when it can't be read. */
    fun parse(text: String?): Long {
        if (text.isNullOrEmpty()) return 0L
        return try {
            SimpleDateFormat(PATTERN_TIME, Locale.getDefault()).parse(text)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    companion object {
        private const val PATTERN_TIME = "yyyy-MM-dd HH:mm:ss"
        private const val PATTERN_DAY = "yyyy-MM-dd"
        private val instance = DateUtils()

        @JvmStatic
        fun getInstance(): DateUtils = instance
    }
}

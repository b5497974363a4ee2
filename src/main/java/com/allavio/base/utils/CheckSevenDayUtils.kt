package com.allavio.base.utils

import com.blankj.utilcode.util.SPUtils

/**
 * "Don't remind me for 7 days": a tip dialog saves the time the user chose it under its key
 * (SPUtils, milliseconds). [checkSevenDay] gives 1 while that is less than 7 days ago, else 0.
 */
object CheckSevenDayUtils {
    private const val SEVEN_DAYS = 7L * 24 * 60 * 60 * 1000

    @JvmStatic
    fun checkSevenDay(key: String): Int {
        val time = SPUtils.getInstance().getLong(key, 0L)
        return if (time > 0 && System.currentTimeMillis() - time < SEVEN_DAYS) 1 else 0
    }
}

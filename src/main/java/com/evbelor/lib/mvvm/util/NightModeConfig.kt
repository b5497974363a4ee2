/*
 * Stores the app's night-mode choice under its own codes in a preferences file and maps those
 * codes back to AppCompatDelegate modes when read. Setting a value first persists it, then applies
 * it as the default mode, then recreates every open activity. A single shared instance is exposed
 * through the companion, and the constructor is private.
 */
package com.evbelor.lib.mvvm.util

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils

class NightModeConfig private constructor() {

    var nightMode: Int
        get() {
            val nightMode: Int =
                SPUtils.getInstance(NIGHT_MODE_SP).getInt(NIGHT_MODE_CONFIG)
            return when (nightMode) {
                // Accepts both the stored codes and raw AppCompatDelegate constants. Anything
                // else, including FOLLOW_SYSTEM, falls through to the else branch.
                NIGHT_YES, AppCompatDelegate.MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
                NIGHT_NO, AppCompatDelegate.MODE_NIGHT_NO -> AppCompatDelegate.MODE_NIGHT_NO
                else -> {
                    // Android 10 and later follow the system setting, while older versions use the
                    // battery-saver mode.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    else AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                }
            }
        }
        set(value) {
            // Any value other than NO or YES is stored as FOLLOW_SYSTEM, but it is still passed
            // unchanged to setDefaultNightMode.
            when (value) {
                AppCompatDelegate.MODE_NIGHT_NO -> SPUtils.getInstance(NIGHT_MODE_SP)
                    .put(NIGHT_MODE_CONFIG, NIGHT_NO)
                AppCompatDelegate.MODE_NIGHT_YES -> SPUtils.getInstance(NIGHT_MODE_SP)
                    .put(NIGHT_MODE_CONFIG, NIGHT_YES)
                else ->                             //跟随系统
                    SPUtils.getInstance(NIGHT_MODE_SP).put(NIGHT_MODE_CONFIG, FOLLOW_SYSTEM)
            }

            AppCompatDelegate.setDefaultNightMode(value);

            //遍历所有Activity重建
            val activityList = ActivityUtils.getActivityList()
            for (activity in activityList) {
                // Recreating the open activities makes the new mode visible in screens that are
                // already shown.
                activity.recreate()
            }
        }

    companion object {
        private const val NIGHT_MODE_CONFIG = "NIGHT_MODE_CONFIG"
        private const val NIGHT_MODE_SP = "NIGHT_MODE_SP"

        /**
         * 跟随系统
         */
        private const val FOLLOW_SYSTEM = -1

        /**
         * 非夜间模式
         */
        private const val NIGHT_NO = 1

        /**
         * 夜间模式
         */
        private const val NIGHT_YES = 2

        val INSTANCE = SingleHolder.INSTANCE
    }

    private object SingleHolder {
        val INSTANCE = NightModeConfig()
    }
}

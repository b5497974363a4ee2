package com.allavio.base.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own saved settings (a SharedPreferences file).
 */
class SPreferencesUtils private constructor() {
    private val sp: SharedPreferences
        get() = AppUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getInt(key: String): Int = sp.getInt(key, 0)

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun getLong(key: String): Long = sp.getLong(key, 0L)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String): Boolean = sp.getBoolean(key, false)

    companion object {
        private const val FILE_NAME = "base_preferences"
        private val instance = SPreferencesUtils()

        @JvmStatic
        fun getInstance(): SPreferencesUtils = instance
    }
}

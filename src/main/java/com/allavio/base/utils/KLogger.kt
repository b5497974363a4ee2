package com.allavio.base.utils

import android.util.Log
import com.allavio.base.utils.StringUtils.formatJson

/**
 * Log output of the app (tag "KLogger" unless one is given).
 */
object KLogger {
    private const val TAG = "KLogger"

    @JvmStatic
    fun d(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun i(msg: String?) = i(TAG, msg)

    @JvmStatic
    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) = e(TAG, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun json(json: String?) = json(TAG, json)

    @JvmStatic
    fun json(tag: String, json: String?) {
        Log.d(tag, formatJson(json).toString())
    }
}

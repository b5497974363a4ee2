/*
 * Gives every object short logging calls at each Android priority, which pass the object itself as
 * the message to LogUtils. A null or empty tag uses LogUtils' untagged call, and any other tag
 * uses the tagged variant. The AndFile variants make the same console call and then also write the
 * object to LogUtils' file log with the matching android.util.Log priority. They pass the tag
 * there only when one was given.
 */
package com.evbelor.lib.mvvm.ktx

import android.util.Log
import com.blankj.utilcode.util.LogUtils

/**
 * 便捷日志输出
 */
fun Any.logI(tag: String? = null) {
    // Because isNullOrEmpty is used, an empty string is treated as no tag and is never passed on
    // as one.
    if (tag.isNullOrEmpty()) {
        LogUtils.i(this)
    } else {
        LogUtils.iTag(tag, this)
    }
}

fun Any.logE(tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        LogUtils.e(this)
    } else {
        LogUtils.eTag(tag, this)
    }
}

fun Any.logD(tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        LogUtils.d(this)
    } else {
        LogUtils.dTag(tag, this)
    }
}

fun Any.logW(tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        LogUtils.w(this)
    } else {
        LogUtils.wTag(tag, this)
    }
}

fun Any.logV(tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        LogUtils.v(this)
    } else {
        LogUtils.vTag(tag, this)
    }
}

fun Any.logA(tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        LogUtils.a(this)
    } else {
        LogUtils.aTag(tag, this)
    }
}

/**
 * The console output comes first and the file write follows, and both use the same message object.
 */
fun Any.logDAndFile(tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        LogUtils.d(this)
        // The priority constant here matches the console call above, so the file and console
        // entries have the same level.
        LogUtils.file(Log.DEBUG, this)
    } else {
        LogUtils.dTag(tag, this)
        LogUtils.file(Log.DEBUG, tag, this)
    }
}

fun Any.logEAndFile(tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        LogUtils.e(this)
        LogUtils.file(Log.ERROR, this)
    } else {
        LogUtils.eTag(tag, this)
        LogUtils.file(Log.ERROR, tag, this)
    }
}

fun Any.logIAndFile(tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        LogUtils.i(this)
        LogUtils.file(Log.INFO, this)
    } else {
        LogUtils.iTag(tag, this)
        LogUtils.file(Log.INFO, tag, this)
    }
}

fun Any.logWAndFile(tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        LogUtils.w(this)
        LogUtils.file(Log.WARN, this)
    } else {
        LogUtils.wTag(tag, this)
        LogUtils.file(Log.WARN, tag, this)
    }
}

fun Any.logVAndFile(tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        LogUtils.v(this)
        LogUtils.file(Log.VERBOSE, this)
    } else {
        LogUtils.vTag(tag, this)
        LogUtils.file(Log.VERBOSE, tag, this)
    }
}

fun Any.logAAndFile(tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        LogUtils.a(this)
        LogUtils.file(Log.ASSERT, this)
    } else {
        LogUtils.aTag(tag, this)
        LogUtils.file(Log.ASSERT, tag, this)
    }
}

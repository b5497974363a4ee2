/*
 * Adds a Postcard extension that hands navigation to UniTaskStackManager and always returns null.
 */
@file:JvmName("UniTaskStackManagerKt")

package com.allavio.base.utils

import com.alibaba.android.arouter.facade.Postcard

fun Postcard.navigationWithUniTask(requestCode: Int = -1): Any? {
    UniTaskStackManager.navigation(this, requestCode)
    return null
}

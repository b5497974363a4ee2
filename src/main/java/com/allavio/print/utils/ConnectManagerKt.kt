/*
 * A shorter way to register a ConnectManager result launcher on a ComponentActivity, returning its
 * key.
 */
@file:JvmName("ConnectManagerKt")

package com.allavio.print.utils

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

// Kotlin 扩展函数，让 Activity 变得更简洁
fun ComponentActivity.registerConnectLauncher(
    callback: ((ActivityResult) -> Unit)? = null
): String {
    return ConnectManager.registerLauncher(this, callback)
}

/*
 * Expands the app bar when true and collapses it when false.
 */
@file:JvmName("AppBarLayoutExtKt")

package com.evbelor.lib.mvvm.binding

import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.changeSate(expanded: Boolean) {
    setExpanded(expanded)
}

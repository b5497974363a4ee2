package com.allavio.base.utils

import android.os.Build
import android.view.View

object ViewUtils {
    /** Lets the system darken the view in dark mode, or not (Android 10 and later). */
    fun setForceDarkAllowed(view: View, allowed: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.isForceDarkAllowed = allowed
        }
    }
}

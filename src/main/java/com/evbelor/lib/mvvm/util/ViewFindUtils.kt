package com.evbelor.lib.mvvm.util

import android.view.View

object ViewFindUtils {
    /** The view with the id under [root]. */
    @JvmStatic
    fun <T : View> find(root: View, id: Int): T = root.findViewById(id)
}

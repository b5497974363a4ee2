package com.allavio.edit.ui.activity.ocr.dialog

import android.content.SharedPreferences

/**
 * Recognition parameters kept in the preferences: fetch copies the stored values of the keys a
 * kind of recognition uses.
 */
open class CommonRecogParams {
    protected open val paramKeys: List<String> = emptyList()

    fun fetch(sp: SharedPreferences): MutableMap<String, Any?> {
        val stored = sp.all
        return paramKeys.filter { stored.containsKey(it) }.associateWith { stored[it] }.toMutableMap()
    }
}

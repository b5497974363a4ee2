package com.evbelor.lib.mvvm.databind

import androidx.databinding.ObservableField

/**
 * Observable text for layouts; never null (empty by default).
 */
class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}

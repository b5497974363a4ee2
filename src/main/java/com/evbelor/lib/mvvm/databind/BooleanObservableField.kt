package com.evbelor.lib.mvvm.databind

import androidx.databinding.ObservableField

/**
 * Observable boolean for layouts; never null (false by default).
 */
class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get() ?: false
}

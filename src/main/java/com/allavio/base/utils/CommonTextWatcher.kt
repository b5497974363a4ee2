package com.allavio.base.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher whose methods do nothing; subclasses override the ones they need.
 */
open class CommonTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}

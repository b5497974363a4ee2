@file:JvmName("BindingEditTextKt")

package com.evbelor.lib.mvvm.binding

import android.widget.EditText

/** The field's name as its hint. */
fun EditText.apd(name: String?) {
    hint = name
}

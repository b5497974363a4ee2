@file:JvmName("BindingTextViewKt")

package com.evbelor.lib.mvvm.binding

import android.widget.TextView

/** The text followed by a colon ("Name:"). */
fun TextView.appendColon(text: String?) {
    setText(if (text.isNullOrEmpty()) "" else "$text:")
}

/** Prefix and text followed by a colon. */
fun TextView.aColon(prefix: String?, text: String?) {
    val value = (prefix ?: "") + (text ?: "")
    setText(if (value.isEmpty()) "" else "$value:")
}

@file:JvmName("KHeaderBarExtKt")

package com.evbelor.lib.mvvm.binding

import android.graphics.drawable.Drawable
import com.allavio.base.ui.widget.KHeaderBar

/** Title, right text and back icon of the header. */
fun KHeaderBar.changeText(title: String?, rightText: String?, backImage: Drawable?) {
    setCenterText(title)
    setRightText(rightText)
    setLeftImage(backImage)
}

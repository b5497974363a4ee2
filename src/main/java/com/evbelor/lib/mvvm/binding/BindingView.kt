@file:JvmName("BindingViewKt")

package com.evbelor.lib.mvvm.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.allavio.base.ui.widget.KButtonGroupNew
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kyleduo.switchbutton.SwitchButton
import hprt.com.evteren.R

/*
 * Binding adapters of the layouts (called by the generated binding classes) and the same helpers
 * as extensions for code.
 */

/** Shown or gone. */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shown or gone. */
fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shown or invisible (keeps its space). */
fun View.isVisible2(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.isSelected(selected: Boolean) {
    isSelected = selected
}

/** Click listener that ignores repeated taps within a short time. */
fun View.onClickWithDebouncing(listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
    } else {
        clickWithTrigger { listener.onClick(it) }
    }
}

fun TextView.drawable(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

fun TextView.drawableEnd(end: Drawable?) {
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], end, drawables[3])
}

/** Marks a cloud template (data type 2) in a template's name with the cloud sign. */
fun TextView.dataType(dataType: Int) {
    val mark = if (dataType == 2) ContextCompat.getDrawable(context, R.drawable.base_svg_upload_circle) else null
    mark?.setBounds(0, 0, textSize.toInt(), textSize.toInt())
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelative(mark, drawables[1], drawables[2], drawables[3])
}

/** Battery icon level (percentage). */
fun ImageView.imgLevel(level: Int) {
    setImageLevel(level)
}

/** Red icon while the battery is low. */
fun ImageView.backgroundTintRed(red: Boolean?) {
    imageTintList = if (red == true) ColorStateList.valueOf(Color.RED) else null
}

fun View.marginTop(margin: Float) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = margin.toInt()
    layoutParams = params
}

fun View.dimensionRatio(ratio: String) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.dimensionRatio = ratio
    layoutParams = params
}

fun TextView.textWatcher(watcher: TextWatcher?) {
    if (watcher != null) addTextChangedListener(watcher)
}

/** A switch row of a settings list: takes its state when the row is a switch. */
fun SwitchButton.check(checked: Boolean, isSwitch: Boolean) {
    if (isSwitch) setCheckedNoEvent(checked)
}

/** A choice row of a settings list: shows its choices and the chosen one. */
fun KButtonGroupNew.init(items: List<String>?, isSelect: Boolean, selectPos: Int) {
    if (!isSelect || items == null) return
    adapter = object : KButtonGroupNew.KButtonAdapter {
        override fun getCount(): Int = items.size

        override fun getViewText(position: Int): String = items[position]
    }
    if (selectPos in items.indices) setItemPosition(selectPos)
}

fun showAnimFromTop(view: View) {
    view.visibility = View.VISIBLE
    view.startAnimation(TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f
    ).apply { duration = 300 })
}

fun View.hindAnimFromTop() {
    if (visibility != View.VISIBLE) return
    startAnimation(TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f
    ).apply { duration = 300 })
    visibility = View.GONE
}

@file:JvmName("ImageViewExtKt")

package com.evbelor.lib.mvvm.ktx

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun ImageView.loadBitmap(bitmap: Bitmap?) {
    setImageBitmap(bitmap)
}

/** Picture (address, path or uri) with rounded corners. */
fun ImageView.loadRoundImage(url: Any?) {
    Glide.with(this).load(url).transform(RoundedCorners(ConvertUtils.dp2px(6f))).into(this)
}

/** Picture (address, path or uri) with corners rounded by 10 dp. */
fun ImageView.loadRoundImageRadius10(url: Any?) {
    Glide.with(this).load(url).transform(RoundedCorners(ConvertUtils.dp2px(10f))).into(this)
}

fun View.nAlpha(alpha: Float) {
    this.alpha = alpha
}

/** Background drawable resource; 0 clears it. */
fun View.setBackground(resId: Int) {
    setBackgroundResource(resId)
}

/** Tints the icon with a color resource or a color value; 0 removes the tint. */
fun ImageView.tint(color: Int) {
    imageTintList = when {
        color == 0 -> null
        color ushr 24 == 0x7f -> ContextCompat.getColorStateList(context, color)
        else -> ColorStateList.valueOf(color)
    }
}

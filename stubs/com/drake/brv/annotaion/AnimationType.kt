// Stand-in for the BRV library (com.drake.brv.annotaion.AnimationType): the row-appear animations.
package com.drake.brv.annotaion

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

enum class AnimationType {
    /**
     * The library also offers scale, slide-bottom and slide-left types.
     */
    ALPHA, SLIDE_RIGHT;

    fun create(view: View): Animation = when (this) {
        ALPHA -> AlphaAnimation(0f, 1f)
        SLIDE_RIGHT -> TranslateAnimation(view.rootView.width.toFloat(), 0f, 0f, 0f)
    }.apply { duration = 300 }
}

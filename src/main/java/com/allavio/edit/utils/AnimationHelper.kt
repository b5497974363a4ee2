/*
 * Two static helpers that slide a view horizontally by its own width over 300 ms, using a view
 * TranslateAnimation.
 */
package com.allavio.edit.utils

import android.view.View
import android.view.animation.TranslateAnimation

/**
 * Slides the editor's layer panel in from the left and out to the left.
 */
class AnimationHelper {
    companion object {
        private const val DURATION = 300L

        @JvmStatic
        fun showViewAnimationLeftToRight(view: View) {
            // coerceAtLeast(1f) keeps the offset at least 1 px when the view has not been laid out
            // yet and its width is 0.
            val animation = TranslateAnimation(-view.width.toFloat().coerceAtLeast(1f), 0f, 0f, 0f)
            animation.duration = DURATION
            view.visibility = View.VISIBLE
            view.startAnimation(animation)
        }

        @JvmStatic
        fun hideViewAnimationRightToLeft(view: View) {
            val animation = TranslateAnimation(0f, -view.width.toFloat().coerceAtLeast(1f), 0f, 0f)
            animation.duration = DURATION
            view.startAnimation(animation)
            // Set right after the animation starts; INVISIBLE keeps the view's layout space.
            view.visibility = View.INVISIBLE
        }
    }
}

package com.allavio.print.ui.widget

import com.lxj.xpopup.animator.PopupAnimator

/**
 * Popup animation: the content slides in from the left and leaves to the right.
 */
class LeftEnterRightOutAnimator : PopupAnimator() {

    override fun initAnimator() {
        targetView.translationX = -targetView.measuredWidth.toFloat()
    }

    override fun animateShow() {
        targetView.animate().translationX(0f).setDuration(animationDuration.toLong()).start()
    }

    override fun animateDismiss() {
        targetView.animate().translationX(targetView.measuredWidth.toFloat()).setDuration(animationDuration.toLong()).start()
    }
}

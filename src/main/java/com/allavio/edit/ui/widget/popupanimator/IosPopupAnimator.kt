/*
 * An XPopup animator. initAnimator starts the popup at 80 % scale and fully transparent,
 * animateShow grows it to full size and opacity with deceleration, and animateDismiss only fades
 * it out, leaving the scale unchanged. Both animations use the popup's configured duration.
 */
package com.allavio.edit.ui.widget.popupanimator

import android.view.animation.DecelerateInterpolator
import com.lxj.xpopup.animator.PopupAnimator

/**
 * The centred dialogs' animation: the popup grows from 80 % and fades in, and fades out on
 * dismiss.
 */
class IosPopupAnimator : PopupAnimator() {

    override fun initAnimator() {
        targetView.scaleX = START_SCALE
        targetView.scaleY = START_SCALE
        targetView.alpha = 0f
    }

    override fun animateShow() {
        targetView.animate().scaleX(1f).scaleY(1f).alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(duration.toLong())
            .start()
    }

    override fun animateDismiss() {
        targetView.animate().alpha(0f)
            .setDuration(duration.toLong())
            .start()
    }

    private companion object {
        const val START_SCALE = 0.8f
    }
}

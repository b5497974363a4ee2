// Stand-in for the XPopup library: the built-in content animations (scale, scroll, translate) as one PopupAnimator.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * initAnimator sets the content to the hidden state picked by the animation kind, animateShow
 * animates it to full alpha, unit scale and no offset, and animateDismiss animates it back to that
 * hidden state, all over animationDuration.
 */
public class DefaultAnimator extends PopupAnimator {
    public DefaultAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        float[] s = hiddenState();
        targetView.setAlpha(s[0]);
        targetView.setScaleX(s[1]);
        targetView.setScaleY(s[2]);
        targetView.setTranslationX(s[3]);
        targetView.setTranslationY(s[4]);
    }

    @Override
    public void animateShow() {
        targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                .setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        float[] s = hiddenState();
        targetView.animate().alpha(s[0]).scaleX(s[1]).scaleY(s[2]).translationX(s[3]).translationY(s[4])
                .setDuration(animationDuration).start();
    }

    /** alpha, scaleX, scaleY, translationX, translationY of the content while hidden */
    private float[] hiddenState() {
        View v = targetView;
        float w = v.getMeasuredWidth() > 0 ? v.getMeasuredWidth() : v.getResources().getDisplayMetrics().widthPixels;
        float h = v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : v.getResources().getDisplayMetrics().heightPixels;
        switch (popupAnimation == null ? PopupAnimation.ScaleAlphaFromCenter : popupAnimation) {
            case ScrollAlphaFromTop:
                v.setPivotY(0f);
                return new float[]{0f, 1f, 0f, 0f, 0f};
            case TranslateFromBottom:
                return new float[]{1f, 1f, 1f, 0f, h};
            case TranslateAlphaFromBottom:
                return new float[]{0f, 1f, 1f, 0f, h / 2f};
            case TranslateFromRight:
                return new float[]{1f, 1f, 1f, w, 0f};
            case NoAnimation:
                return new float[]{0f, 1f, 1f, 0f, 0f};
            default:
                return new float[]{0f, 0.85f, 0.85f, 0f, 0f};
        }
    }
}

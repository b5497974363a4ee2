// Stand-in for the XPopup library (com.lxj.xpopup.impl.PartShadowPopupView): a full-width popup that drops down from
// under the anchor view and dims only the part of the window below the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScrollAlphaFromTop;
    }

    @Override
    protected void placeContent() {
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        contentContainer.setLayoutParams(lp);
        View anchor = popupInfo.atView;
        if (anchor != null && getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int[] a = new int[2];
            anchor.getLocationInWindow(a);
            ViewGroup.MarginLayoutParams me = (ViewGroup.MarginLayoutParams) getLayoutParams();
            me.topMargin = a[1] + anchor.getHeight() + popupInfo.offsetY;
            setLayoutParams(me);
        }
    }
}

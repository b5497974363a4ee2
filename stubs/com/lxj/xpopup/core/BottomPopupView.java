// Stand-in for the XPopup library (com.lxj.xpopup.core.BottomPopupView): a full-width popup sliding up from the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.TranslateFromBottom;
    }

    @Override
    protected void placeContent() {
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        contentContainer.setLayoutParams(lp);
    }
}

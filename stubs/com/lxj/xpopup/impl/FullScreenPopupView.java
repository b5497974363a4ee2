// Stand-in for the XPopup library (com.lxj.xpopup.impl.FullScreenPopupView): a popup filling the whole window.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.TranslateFromRight;
    }

    @Override
    protected void placeContent() {
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        contentContainer.setLayoutParams(lp);
    }
}

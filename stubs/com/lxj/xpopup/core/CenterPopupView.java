// Stand-in for the XPopup library (com.lxj.xpopup.core.CenterPopupView): a popup centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent() {
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        contentContainer.setLayoutParams(lp);
    }

    /** without a width option a centred popup takes at most 80% of the screen width */
    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max > 0 ? max : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}

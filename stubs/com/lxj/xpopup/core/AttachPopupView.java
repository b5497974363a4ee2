// Stand-in for the XPopup library (com.lxj.xpopup.core.AttachPopupView): a popup placed next to the Builder's atView
// (below it, or above it for PopupPosition.Top or when there is no room below).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    /** true when the popup ended up above its anchor */
    protected boolean isShowUp;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScrollAlphaFromTop;
    }

    @Override
    protected void placeContent() {
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.START;
        contentContainer.setLayoutParams(lp);
    }

    @Override
    protected void doMeasure() {
        super.doMeasure();
        View anchor = popupInfo.atView;
        if (anchor == null) return;
        int[] a = new int[2];
        anchor.getLocationOnScreen(a);
        int[] me = new int[2];
        getLocationOnScreen(me);
        int ax = a[0] - me[0], ay = a[1] - me[1];
        int w = contentContainer.getMeasuredWidth(), h = contentContainer.getMeasuredHeight();
        isShowUp = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition != PopupPosition.Bottom && ay + anchor.getHeight() + h > getHeight() && ay > h);
        float x = popupInfo.isCenterHorizontal ? ax + (anchor.getWidth() - w) / 2f : ax;
        x += popupInfo.offsetX;
        x = Math.max(0, Math.min(x, getWidth() - w));
        float y = isShowUp ? ay - h - popupInfo.offsetY : ay + anchor.getHeight() + popupInfo.offsetY;
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        lp.leftMargin = (int) x;
        lp.topMargin = (int) Math.max(0, y);
        contentContainer.setLayoutParams(lp);
        onPlaced(ax, ay, anchor.getWidth(), anchor.getHeight());
    }

    /** the anchor's bounds in this popup's coordinates, once the content is placed */
    protected void onPlaced(int anchorX, int anchorY, int anchorWidth, int anchorHeight) {
    }
}

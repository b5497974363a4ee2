// Stand-in for the XPopup library (com.lxj.xpopup.util.XPopupUtils): unit conversion, rounded backgrounds and the
// width/height limits of a popup's content.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Drawable createDrawable(int color, float radius) {
        return createDrawable(color, radius, radius, radius, radius);
    }

    public static Drawable createDrawable(int color, float tlRadius, float trRadius, float brRadius, float blRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setColor(color);
        d.setCornerRadii(new float[]{tlRadius, tlRadius, trRadius, trRadius, brRadius, brRadius, blRadius, blRadius});
        return d;
    }

    /** a fixed width/height wins; otherwise the content is capped at the max width/height (0 = no limit) */
    public static void applyPopupSize(ViewGroup content, int maxWidth, int maxHeight, int popupWidth, int popupHeight,
                                      Runnable afterApplySize) {
        View child = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        if (popupWidth > 0) lp.width = popupWidth;
        else if (maxWidth > 0 && width > maxWidth) lp.width = maxWidth;
        if (popupHeight > 0) lp.height = popupHeight;
        else if (maxHeight > 0 && height > maxHeight) lp.height = maxHeight;
        if (child != null && lp.width > 0) {
            ViewGroup.LayoutParams clp = child.getLayoutParams();
            if (clp.width > lp.width) {
                clp.width = lp.width;
                child.setLayoutParams(clp);
            }
        }
        content.setLayoutParams(lp);
        if (afterApplySize != null) content.post(afterApplySize);
    }
}

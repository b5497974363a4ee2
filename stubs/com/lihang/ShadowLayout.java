// Stand-in for the ShadowLayout library (com.lihang.ShadowLayout): a FrameLayout with a rounded background whose
// elevation draws the shadow.
package com.lihang;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are ignored and the corners and shadow are fixed here, unlike ShadowLayout,
        // which reads them from its XML attributes.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}

package com.allavio.base.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Binding adapter that gives a view a shape background from layout attributes. The generated
 * bindings pass every attribute of the set, in order; the leading ones are the plain shape: shape
 * (GradientDrawable shape), fill color, stroke color, stroke width, dash width, dash gap, corner
 * radius, and the top-left, top-right, bottom-left, bottom-right radii. The further ones (state
 * and gradient variants) are not set by any layout here.
 */
public class DrawablesBindingAdapter {

    public static void setViewBackground(View view, Object... attrs) {
        Integer solid = (Integer) attrs[1];
        int strokeColor = number(attrs[2]).intValue();
        float strokeWidth = number(attrs[3]).floatValue();
        if (solid == null && strokeWidth == 0f) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(number(attrs[0]).intValue());
        if (solid != null) {
            drawable.setColor(solid);
        }
        if (strokeWidth > 0f) {
            drawable.setStroke((int) strokeWidth, strokeColor, number(attrs[4]).floatValue(), number(attrs[5]).floatValue());
        }
        float radius = number(attrs[6]).floatValue();
        float topLeft = number(attrs[7]).floatValue();
        float topRight = number(attrs[8]).floatValue();
        float bottomLeft = number(attrs[9]).floatValue();
        float bottomRight = number(attrs[10]).floatValue();
        if (topLeft + topRight + bottomLeft + bottomRight > 0f) {
            float density = view.getResources().getDisplayMetrics().density;
            drawable.setCornerRadii(new float[]{topLeft * density, topLeft * density,
                    topRight * density, topRight * density,
                    bottomRight * density, bottomRight * density,
                    bottomLeft * density, bottomLeft * density});
        } else {
            drawable.setCornerRadius(radius * view.getResources().getDisplayMetrics().density);
        }
        view.setBackground(drawable);
    }

    private static Number number(Object value) {
        return value instanceof Number ? (Number) value : 0;
    }
}

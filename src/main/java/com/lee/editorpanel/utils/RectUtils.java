package com.lee.editorpanel.utils;

import android.graphics.RectF;

public class RectUtils {

    /**
     * Same edges, or both null.
     */
    public static boolean isSameRect(RectF a, RectF b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.left == b.left && a.top == b.top && a.right == b.right && a.bottom == b.bottom;
    }

    /**
     * Area of the intersection of the two rectangles, 0 when they do not overlap.
     */
    public static double getOverlapArea(RectF a, RectF b) {
        if (a == null || b == null) {
            return 0.0;
        }
        double w = Math.min(a.right, b.right) - Math.max(a.left, b.left);
        double h = Math.min(a.bottom, b.bottom) - Math.max(a.top, b.top);
        if (w <= 0 || h <= 0) {
            return 0.0;
        }
        return w * h;
    }
}

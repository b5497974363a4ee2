package com.evbelor.lib.mvvm.util;

import android.view.View;

/**
 * Finds a view by id under a root. Java, so the result stays a platform type: null while the id is
 * not in the tree (e.g. before the layout is set), as callers such as DoubleColorPrintTipActivity expect.
 */
public final class ViewFindUtils {
    private ViewFindUtils() {
    }

    public static <T extends View> T find(View root, int id) {
        return root.findViewById(id);
    }
}

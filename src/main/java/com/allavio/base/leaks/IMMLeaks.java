/*
 * Reads three private InputMethodManager fields by reflection and sets each to null when it holds
 * a View whose context unwraps to an activity that is finishing or destroyed. Views of live
 * activities, and views whose context holds no activity, are left in place.
 */
package com.allavio.base.leaks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Clears the views that InputMethodManager still holds when they belong to a finished activity, so
 * the activity can be collected. Reflection failures are ignored.
 */
public class IMMLeaks {

    private static final String[] FIELDS = new String[]{"mServedView", "mNextServedView", "mCurRootView"};

    public static void fixFocusedViewLeak(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each field has its own try, so a field that is absent on this Android version only skips
        // that field.
        for (String name : FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View) {
                    Activity activity = activityOf(((View) value).getContext());
                    if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                        field.set(imm, null);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers until it reaches an Activity. The application context is a
        // wrapper whose base is not one, so it ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

/*
 * Sets the mLastSrvView field of the input method manager, taken from the given context, to null
 * by reflection; the Field is looked up once and kept in a static for later calls.
 */
package com.allavio.base.leaks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class FixMemLeak {

    private static String[] arr = new String[]{"mLastSrvView"};

    private static boolean hasField = true;

    private static Field field;


    public static void fixLeak(Context context) {
        if (!hasField) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null){
            return;
        }
        String[] arr = FixMemLeak.arr;
        for (String param : arr) {
            // Any failure, such as a missing field or denied access, is swallowed; a failed lookup
            // leaves field null, so the next call looks it up again.
            try {
                if (field == null) {
                    field = imm.getClass().getDeclaredField(param);
                }
                if (field == null){
                    hasField = false;
                }
                if (field != null) {
                    field.setAccessible(true);
                    field.set(imm, null);
                }
            } catch (Throwable ignore) {
            }
        }
    }
}

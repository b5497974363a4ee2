package com.lee.editorpanel.utils;

import android.text.TextUtils;

/**
 * Checks used by the serial-number (increment) logic.
 */
public class StringUtils {

    /**
     * True for an ASCII digit.
     */
    public static boolean isNum(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * True when the whole string is ASCII digits.
     */
    public static boolean isNumber(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            if (!isNum(source.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A string can be incremented when it holds at least one digit.
     */
    public static boolean stringCanGrowth(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            if (isNum(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}

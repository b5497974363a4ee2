// Stand-in for the part of the Qiniu SDK that the served 7.5.2 lacks: info logging to logcat.
package com.qiniu.android.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void i(String tag, String message) {
        Log.i(tag == null || tag.isEmpty() ? "Qiniu" : tag, String.valueOf(message));
    }
}

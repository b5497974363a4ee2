// Stand-in for the Baidu speech SDK logger (not served): writes to Logcat.
package com.baidu.aip.asrwakeup3.core.util;

import android.util.Log;

public class MyLogger {
    public static void info(String message) {
        Log.i("MyLogger", message);
    }
}

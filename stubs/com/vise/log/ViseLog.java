// Stand-in for the unserved ViseLog library: error logging to logcat.
package com.vise.log;

import android.util.Log;

public final class ViseLog {
    private static final String TAG = "ViseLog";

    private ViseLog() {
    }

    public static void e(Object message) {
        if (message instanceof Throwable) Log.e(TAG, "", (Throwable) message);
        else Log.e(TAG, String.valueOf(message));
    }
}

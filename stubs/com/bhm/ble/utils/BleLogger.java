// Stand-in for the unserved BleCore library's logger: info logging to logcat.
package com.bhm.ble.utils;

import android.util.Log;

public final class BleLogger {
    private static final String TAG = "BleLogger";

    private BleLogger() {
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}

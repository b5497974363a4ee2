// Stand-in for the unserved GsonFactory library: keeps the app's parse-error callback. The app
// parses through its own Gson helpers, so nothing here reports to it.
package com.hjq.gson.factory;

public final class GsonFactory {
    private static ParseExceptionCallback parseExceptionCallback;

    private GsonFactory() {
    }

    public static void setParseExceptionCallback(ParseExceptionCallback callback) {
        parseExceptionCallback = callback;
    }
}

// Stand-in for the unserved ProgressManager library: with() is the hook where upload/download
// progress listeners would be attached to the client. The app registers no listener, so the
// builder is handed back as it is.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}

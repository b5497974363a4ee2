// Stand-in for the part of the Qiniu SDK that the served 7.5.2 lacks: process-wide upload
// settings (DNS pre-resolution and the connection check), which the app switches off.
package com.qiniu.android.storage;

public class GlobalConfiguration {
    private static final GlobalConfiguration INSTANCE = new GlobalConfiguration();

    public boolean isDnsOpen = true;
    public boolean connectCheckEnable = true;

    public static GlobalConfiguration getInstance() {
        return INSTANCE;
    }
}

// Stand-in for the Baidu speech SDK (not served): no speech account is configured.
package com.baidu.aip.asrwakeup3.core.util;

public class AuthUtil {
    public static String getAppId() {
        return "";
    }

    public static String getAk() {
        return "";
    }

    public static String getSk() {
        return "";
    }
}

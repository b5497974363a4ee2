// Stand-in for the DCloud mini-program runtime (io.dcloud.feature.*, not served): the SDK object the app's
// com.evteren.uniapp layer looks up by reflection. It opens nothing; that layer reports "not supported"
// to its callbacks.
package io.dcloud.feature.sdk;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }
}

// Stand-in for the DCloud mini-program runtime (io.dcloud.feature.*, not served): open options, filled by
// the app's UnimpConfigFactory through these fields.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public String path;
    public Class<?> splashClass;
    public JSONObject extraData = new JSONObject();
}

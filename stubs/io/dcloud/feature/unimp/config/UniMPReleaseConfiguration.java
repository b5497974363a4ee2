// Stand-in for the DCloud mini-program runtime (io.dcloud.feature.*, not served): package release options,
// filled by the app's UnimpConfigFactory through these fields.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPReleaseConfiguration {
    public String wgtPath;
    public JSONObject extraData = new JSONObject();
}

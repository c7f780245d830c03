/* Stand-in for the Branch SDK's ContentMetadata (see io/branch/referral/Branch.java): the link's custom metadata. */
package io.branch.referral.util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentMetadata {
    private final HashMap<String, String> customMetadata = new HashMap<>();

    public ContentMetadata addCustomMetadata(String key, String value) {
        customMetadata.put(key, value);
        return this;
    }

    public HashMap<String, String> getCustomMetadata() {
        return customMetadata;
    }

    /** The metadata as JSON, one entry per custom key. */
    public JSONObject convertToJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : customMetadata.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}

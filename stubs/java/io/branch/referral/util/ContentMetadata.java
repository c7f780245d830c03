/* Stand-in for the Branch SDK's ContentMetadata (see io/branch/referral/Branch.java): the link's custom metadata. */
package io.branch.referral.util;

import java.util.HashMap;

public final class ContentMetadata {
    private final HashMap<String, String> customMetadata = new HashMap<>();

    public ContentMetadata addCustomMetadata(String key, String value) {
        customMetadata.put(key, value);
        return this;
    }

    public HashMap<String, String> getCustomMetadata() {
        return customMetadata;
    }
}

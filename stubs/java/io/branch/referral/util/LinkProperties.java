/* Stand-in for the Branch SDK's LinkProperties (see io/branch/referral/Branch.java). */
package io.branch.referral.util;

import java.util.HashMap;

public final class LinkProperties {
    private final HashMap<String, String> controlParams = new HashMap<>();

    public LinkProperties addControlParameter(String key, String value) {
        controlParams.put(key, value);
        return this;
    }

    public HashMap<String, String> getControlParams() {
        return controlParams;
    }
}

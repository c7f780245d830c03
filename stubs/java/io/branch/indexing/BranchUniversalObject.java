/* Stand-in for the Branch SDK's BranchUniversalObject (see io/branch/referral/Branch.java). */
package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

public final class BranchUniversalObject {
    private final ContentMetadata metadata = new ContentMetadata();

    public ContentMetadata getContentMetadata() {
        return metadata;
    }
}

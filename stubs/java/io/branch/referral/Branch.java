/*
 * Stand-in for the Branch deep-link SDK (io.branch.sdk.android:library). A session resolves the link from
 * the intent's own data: query parameters whose name starts with "$" become the link's control parameters
 * (such as $deeplink_path), the others its custom metadata. Nothing reaches the network.
 */
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

public final class Branch {
    private static Branch instance;
    private final Context context;

    private Branch(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch(context);
        }
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error);
    }

    public static final class InitSessionBuilder {
        private final Activity activity;
        private BranchUniversalReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchUniversalReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /** Resolves the link and reports it to the callback. */
        public void init() {
            Uri link = data != null ? data : (activity.getIntent() != null ? activity.getIntent().getData() : null);
            if (callback == null) {
                return;
            }
            if (link == null || link.isOpaque()) {
                // A launch without a link is reported here as an error; Branch itself treats such
                // an open as a successful session with no link data.
                callback.onInitFinished(null, null, new BranchError("No link to resolve", BranchError.ERR_NO_SESSION));
                return;
            }
            BranchUniversalObject universalObject = new BranchUniversalObject();
            LinkProperties linkProperties = new LinkProperties();
            for (String name : link.getQueryParameterNames()) {
                String value = link.getQueryParameter(name);
                if (name.startsWith("$")) {
                    linkProperties.addControlParameter(name, value);
                } else {
                    universalObject.getContentMetadata().addCustomMetadata(name, value);
                }
            }
            callback.onInitFinished(universalObject, linkProperties, null);
        }
    }
}

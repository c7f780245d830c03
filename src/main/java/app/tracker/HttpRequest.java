/*
 * Mutable settings for one request: the URI and context are fixed at construction, while method,
 * versions, retry count, callback, listener, enabled flag and tag can be changed afterwards.
 * Retries and versions start from the tracker defaults.
 */
package app.tracker;

import common.NullChecks;

import android.content.Context;

import config.TrackerDefaults;
import network.Callback;
import network.Listener;
import support.EnumChecks;

import java.util.EnumSet;

public final class HttpRequest {
    public final String uri;
    public final Context context;
    public int httpMethod;
    public EnumSet versions;
    public int maxRetries;
    public Callback callback;
    public Listener listener;
    public boolean enabled;
    public String tag;
    public HttpRequest(Context context, String uri) {
        NullChecks.checkParameter(uri, "uri");
        NullChecks.checkParameter(context, "context");
        this.uri = uri;
        this.context = context;
        EnumSet all = TrackerDefaults.versions;
        this.httpMethod = 2;
        this.versions = TrackerDefaults.versions;
        this.maxRetries = TrackerDefaults.maxRetries;
        // Requests start disabled; callback, listener and tag stay null because no setter assigns
        // them.
        this.enabled = false;
    }
    public final void setHttpMethod(int httpMethod) {
        EnumChecks.checkParameter(httpMethod, "httpMethod");
        this.httpMethod = httpMethod;
    }

    /**
     * The constructor stores the shared default set itself, so changing that set in place before
     * replacing it here would also change the defaults.
     */
    public final void setVersions(EnumSet versions) {
        NullChecks.checkParameter(versions, "versions");
        this.versions = versions;
    }
}

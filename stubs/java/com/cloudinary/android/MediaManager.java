/*
 * Stand-in for Cloudinary's MediaManager (com.cloudinary:cloudinary-android), the photo upload service. It
 * keeps the configuration given at start-up; upload(uri) makes the request that posts the file to the
 * configuration's upload_prefix (the real default when none is set), as the library does.
 */
package com.cloudinary.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MediaManager {
    private static MediaManager instance;
    private final Context context;
    private final Map<String, Object> config;

    private MediaManager(Context context, Map<String, ?> config) {
        this.context = context.getApplicationContext();
        this.config = new HashMap<>(config);
    }

    /** Keeps the configuration of this process (a later call replaces it). */
    public static synchronized void init(Context context, Map<String, ?> config) {
        instance = new MediaManager(context, config);
    }

    public static synchronized MediaManager get() {
        if (instance == null) {
            throw new IllegalStateException("Must call init() before accessing Cloudinary.");
        }
        return instance;
    }

    public UploadRequest upload(Object uri) {
        return new UploadRequest(this, uri);
    }

    public Map<String, Object> getConfiguration() {
        return new HashMap<>(config);
    }
}

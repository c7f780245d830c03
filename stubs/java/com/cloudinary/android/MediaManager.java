/*
 * Stand-in for Cloudinary's MediaManager (com.cloudinary:cloudinary-android), the photo upload service. At
 * start-up it only keeps the configuration it is given; nothing reaches the network.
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

    public Map<String, Object> getConfiguration() {
        return new HashMap<>(config);
    }
}

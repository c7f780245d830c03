/*
 * Stand-in for the Snowplow Android tracker's entry object (com.snowplowanalytics:snowplow-android-tracker),
 * which the app uses for analytics. It keeps the trackers it creates, by namespace, and what they are given;
 * nothing is sent anywhere.
 */
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Snowplow {
    private static final Map<String, TrackerController> trackers = new LinkedHashMap<>();
    private static TrackerController defaultTracker;

    private Snowplow() {}

    /** Creates the tracker of a namespace, or reconfigures the one it has. The first one becomes the default. */
    public static synchronized TrackerController createTracker(Context context, String namespace,
            NetworkConfiguration network, Configuration... configurations) {
        TrackerController tracker = trackers.get(namespace);
        if (tracker == null) {
            tracker = new TrackerController(namespace);
            trackers.put(namespace, tracker);
        }
        tracker.configure(network, Arrays.asList(configurations));
        if (defaultTracker == null) {
            defaultTracker = tracker;
        }
        return tracker;
    }

    /** Makes a registered tracker the default; false if it is not registered. */
    public static synchronized boolean setTrackerAsDefault(TrackerController tracker) {
        if (tracker == null || trackers.get(tracker.getNamespace()) != tracker) {
            return false;
        }
        defaultTracker = tracker;
        return true;
    }

    public static synchronized TrackerController getDefaultTracker() {
        return defaultTracker;
    }

    public static synchronized TrackerController getTracker(String namespace) {
        return trackers.get(namespace);
    }
}

package com.fenvolix.zenlavio.application;

import android.app.Application;

import app.dialog.ActionHandler;

import com.cloudinary.android.MediaManager;
import com.fenvolix.zenlavio.model.DeepLinkDetails;
import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.util.TimeMeasure;

import io.branch.referral.Branch;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.koin.core.context.DefaultContextExtKt;

/**
 * Process entry point; onCreate runs once per process, before any activity, service or receiver.
 */
public final class NoonlightApplication extends Application {
    public static final String UPLOAD_PREFIX_PROPERTY = "zenlavio.uploadPrefix";

    public static DeepLinkDetails deepLinkDetails;

    @Override
    public final void onCreate() {
        super.onCreate();
        ActionHandler startupAction = new ActionHandler(this, 6);
        // The dependency container may only be started once per process: a second start in the
        // same process throws instead of replacing the container.
        DefaultContextExtKt.startKoin((Function1) startupAction);
        TrackerConfiguration releaseSettings = new TrackerConfiguration("android-production");
        releaseSettings.base64encoding = true;
        releaseSettings.applicationContext = true;
        releaseSettings.screenContext = false;
        releaseSettings.sessionContext = true;
        releaseSettings.platformContext = true;
        releaseSettings.geoLocationContext = true;
        releaseSettings.lifecycleAutotracking = true;
        releaseSettings.screenViewAutotracking = true;
        releaseSettings.exceptionAutotracking = true;
        NetworkConfiguration dispatchSettings = new NetworkConfiguration();
        dispatchSettings.poolSize = 2;
        TimeMeasure timeout = new TimeMeasure(10L, TimeUnit.SECONDS);
        TimeMeasure timeout2 = new TimeMeasure(10L, TimeUnit.SECONDS);
        // Foreground and background session timeouts.
        SessionConfiguration clientSettings = new SessionConfiguration(timeout, timeout2);
        TrackerController tracker = Snowplow.createTracker(getApplicationContext(), "android-production", dispatchSettings, releaseSettings, clientSettings);

        // Make an already registered tracker with the same namespace the default one
        Snowplow.setTrackerAsDefault(tracker);

        TrackerConfiguration widgetSettings = new TrackerConfiguration("android-widget-production");
        widgetSettings.base64encoding = false;
        widgetSettings.applicationContext = true;
        widgetSettings.screenContext = false;
        widgetSettings.sessionContext = false;
        widgetSettings.platformContext = false;
        widgetSettings.geoLocationContext = true;
        widgetSettings.lifecycleAutotracking = false;
        widgetSettings.screenViewAutotracking = false;
        widgetSettings.exceptionAutotracking = false;
        NetworkConfiguration widgetDispatchSettings = new NetworkConfiguration();
        widgetDispatchSettings.poolSize = 2;
        TimeMeasure widgetTimeout = new TimeMeasure(10L, TimeUnit.SECONDS);
        TimeMeasure widgetTimeout2 = new TimeMeasure(10L, TimeUnit.SECONDS);
        SessionConfiguration widgetClientSettings = new SessionConfiguration(widgetTimeout, widgetTimeout2);
        // The widget tracker is registered but not made the default, so its events are sent only
        // when that namespace is asked for by name.
        Snowplow.createTracker(getApplicationContext(), "android-widget-production", widgetDispatchSettings, widgetSettings, widgetClientSettings);

        // The deep-link client is built at most once; its settings (logging, deferred init) come
        // from its own configuration.
        Branch.getAutoInstance(this);

        // No signing secret in the app: it would ship to every install.
        Map<String, String> config = MapsKt.mapOf(new Pair("cloud_name", "YOUR_CLOUD_NAME"),
                new Pair("api_key", "YOUR_API_KEY"));
        // A system property points photo uploads at another host (the backend stand-in), as
        // RetrofitProvider.BASE_URL_PROPERTY does for the REST calls.
        String uploadPrefix = System.getProperty(UPLOAD_PREFIX_PROPERTY);
        if (uploadPrefix != null) {
            config = MapsKt.plus(config, new Pair("upload_prefix", uploadPrefix));
        }

        MediaManager.init(this, config);
    }
}

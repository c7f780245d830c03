package com.fenvolix.zenlavio.application;

import android.app.Application;
import android.text.TextUtils;

import app.dialog.StartupAction;

import com.cloudinary.android.MediaManager;
import com.fenvolix.zenlavio.model.DeepLinkDetails;

import db.Timeout;

import g4.InitResult;

import h3.RemoteConfig;

import hb.CloudinaryClient;
import hb.CloudinaryUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kf.ApplicationBuilder;

import mb.NavArgument;

import mf.AppHolder;

import nb.Maps;

import of.AlreadyStartedException;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics2.ProviderState;
import app.analytics2.TrackerProvider;

import app.tracking.Analytics;

import va.ClientSettings;
import va.DispatchSettings;
import va.TrackerSettings;

/**
 * Process entry point; onCreate runs once per process, before any activity, service or receiver.
 */
public final class NoonlightApplication extends Application {
    public static DeepLinkDetails deepLinkDetails;

    @Override
    public final void onCreate() {
        super.onCreate();
        StartupAction startupAction = new StartupAction(this, 6);
        // The dependency container may only be started once per process
        synchronized (AppHolder.lock) {
            ApplicationBuilder builder = new ApplicationBuilder();
            // A second start in the same process throws instead of replacing the container.
            if (AppHolder.container != null) {
                throw new AlreadyStartedException("A Koin Application has already been started");
            }
            // The container is published before the startup action configures it, so the holder
            // already points at it while modules are added.
            AppHolder.container = builder.container;
            startupAction.invoke(builder);
            // Eager instances are created only after the startup action has declared them.
            builder.container.createEagerInstances();
        }
        TrackerSettings releaseSettings = new TrackerSettings("android-production");
        releaseSettings.collectCrashes = true;
        releaseSettings.enabled = true;
        releaseSettings.debug = false;
        releaseSettings.sessionTracking = true;
        releaseSettings.autoTrack = true;
        releaseSettings.batching = true;
        releaseSettings.offlineCache = true;
        releaseSettings.secure = true;
        releaseSettings.verbose = true;
        DispatchSettings dispatchSettings = new DispatchSettings();
        dispatchSettings.poolSize = 2;
        Timeout timeout = new Timeout(10L, TimeUnit.SECONDS);
        Timeout timeout2 = new Timeout(10L, TimeUnit.SECONDS);
        ClientSettings clientSettings = new ClientSettings();
        clientSettings.connectTimeout = timeout;
        clientSettings.readTimeout = timeout2;
        InitResult tracker = Analytics.initTracker(getApplicationContext(), "android-production", dispatchSettings, releaseSettings, clientSettings);

        // Make an already registered tracker with the same namespace the default one
        synchronized (Analytics.class) {
            HashMap trackers = Analytics.trackers;
            TrackerProvider provider = (TrackerProvider) tracker.tracker;
            ProviderState providerState = provider.state;
            TrackerProvider existing = (TrackerProvider) trackers.get(provider.config().namespace);
            // If no tracker is registered under this namespace, the default tracker is left
            // unchanged.
            if (existing != null) {
                Analytics.defaultTracker = existing;
            }
        }

        TrackerSettings widgetSettings = new TrackerSettings("android-widget-production");
        widgetSettings.collectCrashes = false;
        widgetSettings.enabled = true;
        widgetSettings.debug = false;
        widgetSettings.sessionTracking = false;
        widgetSettings.autoTrack = false;
        widgetSettings.batching = true;
        widgetSettings.offlineCache = false;
        widgetSettings.secure = false;
        widgetSettings.verbose = false;
        DispatchSettings widgetDispatchSettings = new DispatchSettings();
        widgetDispatchSettings.poolSize = 2;
        Timeout widgetTimeout = new Timeout(10L, TimeUnit.SECONDS);
        Timeout widgetTimeout2 = new Timeout(10L, TimeUnit.SECONDS);
        ClientSettings widgetClientSettings = new ClientSettings();
        widgetClientSettings.connectTimeout = widgetTimeout;
        widgetClientSettings.readTimeout = widgetTimeout2;
        // The widget tracker is registered but not made the default, so its events are sent only
        // when that namespace is asked for by name.
        Analytics.initTracker(getApplicationContext(), "android-widget-production", widgetDispatchSettings, widgetSettings, widgetClientSettings);

        Boolean enabledValue = Boolean.TRUE;
        CloudinaryUtil.debugLogging = false;

        // Media logging starts off and is turned on below only if remote config explicitly asks
        // for it.
        MediaManager.loggingEnabled = false;

        boolean initDeferred = false;

        // The client is built at most once; a later run finds the instance set and skips all of
        // this.
        synchronized (CloudinaryClient.class) {
            if (CloudinaryClient.instance == null) {
                RemoteConfig remoteConfig = RemoteConfig.getInstance(this);
                boolean hasConfig = remoteConfig.json != null;
                Boolean deferSetting = null;
                boolean loggingRequested;
                if (hasConfig) {
                    Boolean loggingSetting;
                    // A missing key leaves the setting null and an unreadable value becomes false;
                    // both keep logging off.
                    if (!remoteConfig.hasKey(5)) {
                        loggingSetting = null;
                    } else {
                        try {
                            loggingSetting = ((JSONObject) remoteConfig.json).getBoolean("enableLogging");
                        } catch (JSONException e) {
                            e.getMessage();
                            loggingSetting = Boolean.FALSE;
                        }
                    }
                    // Comparing against TRUE makes null count as false, so only an explicit true
                    // enables logging.
                    loggingRequested = enabledValue.equals(loggingSetting);
                } else {
                    loggingRequested = false;
                }
                if (loggingRequested) {
                    TextUtils.isEmpty(CloudinaryClient.logTag);
                    MediaManager.loggingEnabled = true;
                }

                RemoteConfig remoteConfig2 = RemoteConfig.getInstance(this);
                if (remoteConfig2.json != null) {
                    Boolean expected = Boolean.TRUE;
                    if (remoteConfig2.hasKey(6)) {
                        try {
                            deferSetting = ((JSONObject) remoteConfig2.json).getBoolean("deferInitForPluginRuntime");
                        } catch (JSONException e) {
                            e.getMessage();
                            deferSetting = Boolean.FALSE;
                        }
                    }
                    // As above, the deferred init flag is true only when the remote value is
                    // explicitly true.
                    initDeferred = expected.equals(deferSetting);
                }

                MediaManager.log("deferInitForPluginRuntime " + initDeferred);
                CloudinaryClient.deferInit = initDeferred;
                // The deferred flag is written only when deferral is on; otherwise it keeps its
                // prior value.
                if (CloudinaryClient.deferInit) {
                    CloudinaryClient.initDeferred = initDeferred;
                }

                CloudinaryUtil.debugLogging = CloudinaryUtil.isDebuggable(this);
                CloudinaryClient.instance = CloudinaryClient.create(this, CloudinaryUtil.getLocalConfig(this));
                CloudinaryUtil.register(CloudinaryClient.instance, this);
            }
        }

        Map<String, String> config = Maps.mapOf(new NavArgument("cloud_name", "YOUR_CLOUD_NAME"),
                new NavArgument("api_key", "YOUR_API_KEY"),
                new NavArgument("api_secret", "YOUR_API_SECRET"));

        synchronized (MediaManager.class) {
            // Unlike the client above, a second initialization throws rather than being skipped.
            if (MediaManager.instance != null) {
                throw new IllegalStateException("MediaManager is already initialized");
            }

            MediaManager.instance = new MediaManager(this, config);
        }
    }
}

package com.fenvolix.zenlavio.service;

import ac.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.session.a_2;

import app.flow.SuspendTask;
import app.dialog.ActionHandler;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.util.AlertStatus;

import e0.a0_2;
import e0.b0_2;
import e0.c0_2;
import e0.m_2;

import app.prefs.AlertStorage;
import app.prefs.DeviceInfoStorage;

import lc.e0_2;
import lc.e1_2;
import lc.x_2;

import mb.Lazy;
import mb.LazyThreadSafetyMode;

import qc.c_2;

import app.location.LocationBinder;
import app.location.LocationHandler;
import app.location.LocationTracker;
import app.location.ServiceDependencyProvider;

/**
 * Service that keeps location updates running while an alert needs them. When no
 * client is bound and an alert is active, it runs in the foreground with an ongoing
 * notification.
 */
public final class LocationUpdatesService extends Service {
    public final e1_2 serviceJob;
    public final c_2 serviceScope;
    public static final int FLAGS = 0;

    public final LocationBinder binder = new LocationBinder();

    /**
     * Volatile so writes from the lifecycle callbacks are visible to readers on other threads.
     */
    public volatile boolean isBound;

    /**
     * Sets up the coroutine scope used by this service.
     */
    public LocationUpdatesService() {
        serviceJob = new e1_2();
        serviceScope = x_2.a(com.bumptech.glide.d_2.E(serviceJob, e0_2.a));
    }

    /**
     * Each dependency is built once on first use; SYNCHRONIZED makes concurrent first calls share
     * one instance.
     */
    public final Object firstDependencyLazy =
            a_2.r(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 0));

    public final Object alertStorageLazy =
            a_2.r(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 1));

    public final Object deviceInfoStorageLazy =
            a_2.r(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 2));

    public final DeviceInfoStorage getActiveAlertStore() {
        return (DeviceInfoStorage) ((Lazy) deviceInfoStorageLazy).getValue();
    }

    public final Object fourthDependencyLazy =
            a_2.r(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 3));

    public final Object fifthDependencyLazy =
            a_2.r(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 4));

    public final Object locationTrackerLazy =
            a_2.r(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 5));


    /**
     * Builds the notification used while this service runs in the foreground.
     */
    public final Notification createNotification() {
        // Must match the channel id registered in onCreate, or the notification has no channel to
        // post to.
        m_2 builder = new m_2(this, "channel_01");
        builder.f = m_2.b("Location services in use.");
        builder.e = m_2.b("Location services");
        builder.o.flags |= Notification.FLAG_ONGOING_EVENT;
        builder.h = 4;
        builder.o.icon = R.drawable.ic_stat_noonlight;
        builder.o.when = System.currentTimeMillis();
        builder.m = "channel_01";

        return builder.a();
    }

    /**
     * True only when a stored alert exists, asks for location services, and no client is bound. A
     * bound client makes it false even during an alert.
     */
    public final boolean isAlertActive() {
        AlertStorage value = (AlertStorage) ((Lazy) alertStorageLazy).getValue();
        SharedPreferences preferences = value.preferences;
        String alertId = preferences.getString("ALERT_ID", null);
        AlertStatus status = AlertStatus.Companion.fromString(preferences.getString("ALERT_STATUS", null));
        Alert lastAlert;
        // A parsable stored status wins and is paired with the stored id, which may be null. Only
        // without one is the full alert loaded.
        if (status != null) {
            lastAlert = new Alert(alertId, status);
        } else {
            lastAlert = value.loadAlert();
        }

        return lastAlert != null && lastAlert.shouldRunLocationServices() && !isBound;
    }

    /**
     * Starts this service in the foreground with the location notification.
     */
    public final void startForegroundService() {
        // The same notification id is used on every call, so repeated starts update one
        // notification. Failures are caught and the service carries on.
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                c0_2.a(this, 12345678, createNotification(), 8);
            } else {
                b0_2.a(this, 12345678, createNotification(), 8);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
    }

    /**
     * Handles binding: while a client is bound the service leaves the foreground
     * state and removes its notification.
     *
     * @param intent The intent used to bind to this service.
     * @return The binder for this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Set before leaving the foreground so isAlertActive() already reports false for this
        // client.
        isBound = true;
        a0_2.a(this, 1);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        x_2.k(serviceScope, null, new SuspendTask(this,
                null, 5), 3);

        // The channel is created here, before any onStartCommand can build the foreground
        // notification.
        Object systemService = getSystemService(Context.NOTIFICATION_SERVICE);
        final NotificationManager notificationManager = systemService instanceof
                NotificationManager
                ? (NotificationManager) systemService : null;
        if (notificationManager != null) {
            // Android O requires a Notification Channel.
            CharSequence name = getString(R.string.app_name);
            // Create the channel for the notification
            NotificationChannel mChannel =
                    new NotificationChannel("channel_01", name, NotificationManager.IMPORTANCE_DEFAULT);
            // Set the Notification Channel for the Notification Manager.
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public void onDestroy() {
        serviceJob.d(null);
        isBound = false;
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        isBound = true;
        a0_2.a(this, 1);
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean startFromWidget = Intrinsics.areEqual(
                intent != null ? intent.getAction() : null, "com.fenvolix.zenlavio.START_FROM_WIDGET");
        boolean stopFromWidget = Intrinsics.areEqual(
                intent != null ? intent.getAction() : null, "com.fenvolix.zenlavio.STOP_FROM_WIDGET");
        boolean startServiceForAlert = Intrinsics.areEqual(
                intent != null ? intent.getAction() : null,
                "com.fenvolix.zenlavio.START_SERVICE_FOR_ALERT");

        isAlertActive();

        // A widget start or an explicit alert start forces the foreground even if no alert is
        // stored yet.
        boolean isForeground = startFromWidget || startServiceForAlert || isAlertActive();
        if (isForeground) {
            startForegroundService();
        }

        // A widget stop is honoured only when isAlertActive() is false, which includes the case of
        // a bound client.
        if (!stopFromWidget || isAlertActive()) {
            if (startFromWidget) {
                LocationTracker tracker = (LocationTracker) ((Lazy) locationTrackerLazy).getValue();
                tracker.stopLocationUpdates(new LocationHandler(tracker, 1));
            }

            if (isForeground) {
                // Redelivered after a kill, so the service restarts with the same action and
                // re-enters the foreground.
                return START_REDELIVER_INTENT;
            }

            a0_2.a(this, 1);
            // stopSelfResult only stops when startId is the latest request, so a newer start keeps
            // the service alive.
            stopSelfResult(startId);
            return START_NOT_STICKY;
        }

        ((LocationTracker) ((Lazy) locationTrackerLazy).getValue()).stopLocationUpdates(new ActionHandler(this, 10));
        return START_NOT_STICKY;

    }

    @Override
    public boolean onUnbind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Cleared first so isAlertActive() can move the service back to the foreground once no
        // client is bound.
        isBound = false;
        if (isAlertActive()) {
            startForegroundService();
        } else {
            ((LocationTracker) ((Lazy) locationTrackerLazy).getValue()).stopLocationUpdates(new ActionHandler(this, 10));
        }

        // Returning true makes a later bind arrive through onRebind, which marks the service as
        // bound again.
        return true;
    }
}

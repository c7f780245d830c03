/*
 * Keeps location tracking alive while a stored alert needs it, switching between foreground and
 * background as clients bind and unbind. isAlertActive combines the saved alert with isBound, and
 * onStartCommand, onUnbind and the binding callbacks use it to decide whether to show the ongoing
 * notification or stop location updates. Coroutine work runs in serviceScope on the IO dispatcher
 * and is cancelled in onDestroy.
 */
package com.fenvolix.zenlavio.service;

import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import kotlin.LazyKt;

import app.flow.SuspendTask;
import app.dialog.ActionHandler;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.util.AlertStatus;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import app.prefs.AlertCreationKt;
import app.prefs.AlertStorage;
import app.prefs.DeviceInfoStorage;
import app.zenlavio.repository.AlertRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import app.location.LocationBinder;
import app.location.LocationHandler;
import app.location.LocationServiceCoroutine;
import app.location.LocationTracker;
import app.location.ServiceDependencyProvider;
import widget.WidgetState;

/**
 * Service that keeps location updates running while an alert needs them. When no
 * client is bound and an alert is active, it runs in the foreground with an ongoing
 * notification.
 */
public final class LocationUpdatesService extends Service {
    /**
     * A plain Job rather than a supervisor, so one failing child coroutine cancels the whole
     * scope; onDestroy cancels it to end all work.
     */
    public final CompletableJob serviceJob;
    public final CoroutineScope serviceScope;
    /**
     * Shared by every startForeground call, so repeated calls replace one notification instead of
     * adding new ones.
     */
    public static final int NOTIFICATION_ID = 12345678;

    public final LocationBinder binder = new LocationBinder();

    /**
     * True while a client is bound; volatile so a write is seen by whichever thread next calls
     * isAlertActive.
     */
    public volatile boolean isBound;

    /**
     * Sets up the coroutine scope used by this service.
     */
    public LocationUpdatesService() {
        serviceJob = JobKt.Job(null);
        serviceScope = CoroutineScopeKt.CoroutineScope(serviceJob.plus(Dispatchers.getIO()));
    }

    /**
     * Each lazy runs its ServiceDependencyProvider once, on first getValue; SYNCHRONIZED locks
     * that first call so main and IO threads get one shared instance.
     */
    public final Object firstDependencyLazy =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 0));

    public final Lazy<AlertStorage> alertStorageLazy =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 1));

    public final Object deviceInfoStorageLazy =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 2));

    public final DeviceInfoStorage getDeviceInfoStorage() {
        return (DeviceInfoStorage) ((Lazy) deviceInfoStorageLazy).getValue();
    }

    public final Lazy<AlertRepository> alertRepository =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 3));

    public final Object fifthDependencyLazy =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 4));

    public final Lazy<LocationTracker> locationTrackerLazy =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceDependencyProvider(this, 5));


    /**
     * Builds the notification used while this service runs in the foreground.
     */
    public final Notification createNotification() {
        // The channel id must match the one created in onCreate, where the channel is registered.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_01");
        builder.setContentText("Location services in use.");
        builder.setContentTitle("Location services");
        builder.setOngoing(true);
        builder.setPriority(4);
        builder.setSmallIcon(R.drawable.ic_stat_noonlight);
        builder.setWhen(System.currentTimeMillis());
        builder.setChannelId("channel_01");

        return builder.build();
    }

    /**
     * Returns true only when a stored alert needs location services and no client is bound, so a
     * bound client always makes this false.
     */
    public final boolean isAlertActive() {
        AlertStorage value = (AlertStorage) ((Lazy) alertStorageLazy).getValue();
        SharedPreferences preferences = value.prefs;
        String alertId = preferences.getString("ALERT_ID", null);
        // A stored status that parses to a value is enough to rebuild the alert from the two keys;
        // otherwise the full saved alert is loaded.
        AlertStatus status = AlertStatus.Companion.fromString(preferences.getString("ALERT_STATUS", null));
        Alert lastAlert;
        if (status != null) {
            lastAlert = new Alert(alertId, status);
        } else {
            lastAlert = value.loadAlert();
        }

        return lastAlert != null && lastAlert.shouldRunLocationServices() && !isBound;
    }

    /**
     * Forgets the stored alert once the server says it was cancelled. The body never suspends, so
     * it is done when this returns.
     */
    public final void clearActiveAlert() {
        // UNDISPATCHED runs the body on the calling thread at once instead of handing it to the IO
        // dispatcher first.
        BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                new LocationServiceCoroutine(this, null, 0));
    }

    /**
     * Ends the alarm here: stops the location updates, then leaves the foreground and stops; the
     * widget goes back to locked.
     */
    public final void removeAlarm() {
        locationTrackerLazy.getValue().stopLocationUpdates(new ActionHandler(this, 10));
        ActivityExtensionsKt.refreshWidget(this, WidgetState.LOCKED);
    }

    /**
     * Starts this service in the foreground with the location notification.
     */
    public final void startForegroundService() {
        try {
            // Exceptions are caught so callers such as onStartCommand and onUnbind go on with
            // their own steps.
            ServiceCompat.startForeground(this, NOTIFICATION_ID, createNotification(), 8);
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
        // Set first so isAlertActive reports false from now on and the service is not pushed back
        // to the foreground while bound.
        isBound = true;
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // DEFAULT start dispatches the task to the IO dispatcher, so onCreate returns without
        // waiting for it.
        BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SuspendTask(this,
                null, 5));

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
        serviceJob.cancel(null);
        isBound = false;
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        isBound = true;
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts the service, matches none of the three
        // actions.
        boolean startFromWidget = Intrinsics.areEqual(
                intent != null ? intent.getAction() : null, "com.fenvolix.zenlavio.START_FROM_WIDGET");
        boolean stopFromWidget = Intrinsics.areEqual(
                intent != null ? intent.getAction() : null, "com.fenvolix.zenlavio.STOP_FROM_WIDGET");
        boolean startServiceForAlert = Intrinsics.areEqual(
                intent != null ? intent.getAction() : null,
                "com.fenvolix.zenlavio.START_SERVICE_FOR_ALERT");

        isAlertActive();

        // Foreground is entered for either start action even with no stored alert, and for any
        // other intent only if an alert is active.
        boolean isForeground = startFromWidget || startServiceForAlert || isAlertActive();
        if (isForeground) {
            startForegroundService();
        }

        // Skipped only for a widget stop with no active alert; since isAlertActive is false while
        // bound, a widget stop with a bound client also skips it.
        if (!stopFromWidget || isAlertActive()) {
            if (startFromWidget) {
                // A widget start first stops ongoing updates, then creates the alert through
                // createWidgetAlert.
                LocationTracker tracker = (LocationTracker) ((Lazy) locationTrackerLazy).getValue();
                tracker.stopLocationUpdates(new LocationHandler(tracker, 1));
                AlertCreationKt.createWidgetAlert(this);
            }

            if (isForeground) {
                // START_REDELIVER_INTENT asks the system to restart the service with this same
                // intent if it is killed.
                return START_REDELIVER_INTENT;
            }

            // For example, a null intent with no active alert leaves the foreground, stops this
            // start id and is not restarted.
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
            stopSelfResult(startId);
            return START_NOT_STICKY;
        }

        ((LocationTracker) ((Lazy) locationTrackerLazy).getValue()).stopLocationUpdates(new ActionHandler(this, 10));
        // A widget stop with no active alert ends here after location updates are stopped.
        return START_NOT_STICKY;

    }

    @Override
    public boolean onUnbind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Cleared first because isAlertActive returns false while isBound is true; this order lets
        // an active alert bring the notification back.
        isBound = false;
        if (isAlertActive()) {
            startForegroundService();
        } else {
            ((LocationTracker) ((Lazy) locationTrackerLazy).getValue()).stopLocationUpdates(new ActionHandler(this, 10));
        }

        // Returning true makes the system call onRebind, not onBind, when a client binds again.
        return true;
    }
}

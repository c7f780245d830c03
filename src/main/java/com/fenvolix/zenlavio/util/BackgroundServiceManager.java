package com.fenvolix.zenlavio.util;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.service.LocationUpdatesService;

import androidx.core.content.ContextCompat;

import app.alerts.AlertManager;

/** Class that controls whether the background Service and its Connection are running */
public final class BackgroundServiceManager {

    public static final Companion Companion = new Companion();

    private static final String TAG = BackgroundServiceManager.class.getSimpleName();

    private final AlertManager serviceManager;
    private final Context appContext;

    public BackgroundServiceManager(
            AlertManager serviceManager,
            Context appContext) {
        this.serviceManager = serviceManager;
        this.appContext = appContext;
    }

    /** Binds the service for the screens that need it without an alert, else only during one. */
    public void start(String fragmentName) {
        AlertManager locationServiceManager = serviceManager;
        // outside the listed fragments the service only runs while an alert is active
        if (!AlertManager.fragmentsWithoutAlert.contains(fragmentName)) {
            Alert alert = locationServiceManager.alertRepository.loadAlert();
            // A missing alert counts as not active, so nothing binds.
            if ((alert != null ? alert.getStatus() : null) != AlertStatus.ACTIVE) {
                return;
            }
        }

        // Binding only when isBound is false avoids a second binding; BIND_AUTO_CREATE creates the
        // service if it isn't running.
        if (!serviceManager.isBound) {
            Intent intent = new Intent(appContext, LocationUpdatesService.class);
            appContext.bindService(intent, serviceManager, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Unlike start, this runs regardless of fragment or alert status, and the intent with the
     * alert action is sent even when already bound.
     */
    public void startForAlert() {
        Intent intent = new Intent(appContext, LocationUpdatesService.class);
        intent.setAction("com.fenvolix.zenlavio.START_SERVICE_FOR_ALERT");

        // starts necessary service
        ContextCompat.startForegroundService(appContext, intent);

        // Bind to the service if not bound yet
        if (!serviceManager.isBound) {
            appContext.bindService(intent, serviceManager, Context.BIND_AUTO_CREATE);
        }
    }

    /** Unbinds the service if it is bound. */
    public void stop() {
        if (serviceManager.isBound) {
            try {
                // IllegalArgumentException means the connection was already gone. isBound is
                // cleared either way, so a later start binds again.
                appContext.unbindService(serviceManager);
            } catch (IllegalArgumentException e) {
                // service was not registered anymore
            } finally {
                serviceManager.isBound = false;
            }
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}

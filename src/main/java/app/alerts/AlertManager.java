package app.alerts;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.location.LocationTracker;
import app.prefs.AlertStorage;

import java.util.Collection;
import java.util.Collections;

/**
 * The connection BackgroundServiceManager binds LocationUpdatesService with. It knows whether the
 * service is bound, and starts the location updates once it is.
 */
public final class AlertManager implements ServiceConnection {
    /**
     * Screens on which the service is bound without an active alert. None of the program's screens
     * asks for that.
     */
    public static final Collection<String> fragmentsWithoutAlert = Collections.emptyList();

    public final AlertStorage alertRepository;
    public final LocationTracker locationTracker;
    public boolean isBound;

    public AlertManager(AlertStorage alertStorage, LocationTracker locationTracker) {
        this.alertRepository = alertStorage;
        this.locationTracker = locationTracker;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        isBound = true;
        locationTracker.startLocationUpdates();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        isBound = false;
    }
}

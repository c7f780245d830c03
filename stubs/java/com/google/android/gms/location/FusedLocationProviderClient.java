// Stand-in for Google Play services' fused location client (play-services-location): it takes its
// fixes from Android's LocationManager (GPS provider), so Robolectric's ShadowLocationManager can
// feed them. Without location permission LocationManager throws SecurityException, as the real
// client does. Only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last known fix if it is recent enough, else the next one (null when there is none). */
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null && System.currentTimeMillis() - last.getTime() <= request.maxUpdateAgeMillis) {
            source.setResult(last);
        } else {
            LocationManagerCompat.getCurrentLocation(locationManager, LocationManager.GPS_PROVIDER,
                    null, ContextCompat.getMainExecutor(context), source::setResult);
        }
        return source.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = location ->
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        synchronized (listeners) {
            LocationListener previous = listeners.put(callback, listener);
            if (previous != null) locationManager.removeUpdates(previous);
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis,
                request.minUpdateDistanceMeters, listener, looper);
        return done();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) locationManager.removeUpdates(listener);
        return done();
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}

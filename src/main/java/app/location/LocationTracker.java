/*
 * Wraps the fused location client and keeps the newest device fix in a StateFlow.
 * requestCurrentLocation makes a one-shot request whose result reaches locationFlow through
 * LocationHandler kind 0. startLocationUpdates registers the long-lived LocationReceiver, which
 * also writes into the flow, and stopLocationUpdates unregisters that same instance.
 * getUserLocation reads the flow and returns a UserLocation only for a fresh, accurate fix.
 * Failures while starting or stopping updates are sent to the default Snowplow tracker as
 * structured "failure" events: a missing permission gets a label, and any other error gets an
 * application_error entity.
 */
package app.location;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import app.dialog.SuccessListenerAdapter;
import app.listeners.CompleteListenerAdapter;
import app.navigation.PageIndicatorStyle;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.fenvolix.zenlavio.model.UserLocation;
import com.fenvolix.zenlavio.util.AlertStatus;
import com.fenvolix.zenlavio.util.extensions.StringExtensionsKt;
import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.Structured;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LocationTracker {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Prevents registering the callback twice; it is set only after requestLocationUpdates returns
     * without throwing.
     */
    public boolean updatesRequested;
    public final FusedLocationProviderClient locationClient;
    public final MutableStateFlow locationFlow;
    public final CurrentLocationRequest currentLocationRequest;
    public final LocationRequest locationRequest;
    public final LocationReceiver locationCallback;

    public LocationTracker(Application application) {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(fusedLocationProviderClient, "getFusedLocationProviderClient(...)");
        this.locationClient = fusedLocationProviderClient;
        this.locationFlow = StateFlowKt.MutableStateFlow(null);
        // Priority 100 is the Play services high-accuracy priority; a cached fix up to five
        // minutes (300000 ms) old may answer the one-shot request.
        CurrentLocationRequest build = new CurrentLocationRequest.Builder().setPriority(100).setGranularity(0).setMaxUpdateAgeMillis(TimeUnit.MINUTES.toMillis(5L)).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        this.currentLocationRequest = build;
        // Asks for updates every 5000 ms; -1 lets the minimum interval follow that interval, and
        // fixes are suppressed until the device moves 10 m.
        LocationRequest build2 = new LocationRequest.Builder(100, 5000L).setGranularity(0).setMinUpdateIntervalMillis(-1L).setMinUpdateDistanceMeters(10.0f).build();
        Intrinsics.checkNotNullExpressionValue(build2, "build(...)");
        this.locationRequest = build2;
        // Kept as a single instance so removeLocationUpdates gets the same callback object that
        // was registered.
        this.locationCallback = new LocationReceiver(this);
    }

    public final void requestCurrentLocation() {
        try {
            // No cancellation token is passed; success is routed to LocationHandler kind 0, which
            // publishes the fix.
            Task currentLocation = this.locationClient.getCurrentLocation(this.currentLocationRequest, null);
            LocationHandler locationHandler = new LocationHandler(this, DEFAULT_FLAG);
            Intrinsics.checkNotNull(currentLocation.addOnSuccessListener(new SuccessListenerAdapter(locationHandler, 11)).addOnFailureListener(new PageIndicatorStyle(21)));
        } catch (SecurityException e) {
        } catch (Exception e2) {
            e2.getMessage();
        }
    }

    public final UserLocation getUserLocation() {
        Location location = (Location) this.locationFlow.getValue();
        if (location != null) {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Long.valueOf(location.getTime()));
            // Only fixes younger than five minutes and within 50 m accuracy are used
            if (location.getTime() + 300000 > System.currentTimeMillis() && location.getAccuracy() <= 50.0f) {
                location.getAccuracy();
                // The int casts truncate, so an accuracy of 12.9 m becomes 12; latitude and
                // longitude are passed as decimal strings.
                UserLocation userLocation = new UserLocation(AlertStatus.ACTIVE, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), (int) location.getAccuracy(), (int) location.getAltitude(), (int) location.getVerticalAccuracyMeters());
                return userLocation;
            }
        }
        // Null means there has been no fix yet, or the newest fix is too old or too imprecise.
        return null;
    }

    public final void stopLocationUpdates(Function1 function1) {
        try {
            // function1 goes with this tracker to the completion listener that runs when removal
            // finishes.
            Intrinsics.checkNotNull(this.locationClient.removeLocationUpdates(this.locationCallback).addOnCompleteListener(new CompleteListenerAdapter(2, this, function1)));
        } catch (SecurityException e) {
            // A permission loss is reported with a label only, and no error entity.
            Structured event = new Structured("failure", "stop_location_updates");
            event.label = "Lost location permissions";
            TrackerController tracker = Snowplow.getDefaultTracker();
            if (tracker != null) {
                tracker.track(event);
            }
        } catch (Exception e2) {
            e2.getMessage();
            String message = e2.getMessage();
            // Long messages are cut to 2048 characters; a null message stays null in the entity.
            String truncateString = message != null ? StringExtensionsKt.truncateString(message, 2048) : null;
            Structured event = new Structured("failure", "stop_location_updates");
            Boolean isFatal = Boolean.FALSE;
            event.entities(CollectionsKt.listOf(new SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/application_error/jsonschema/1-0-0", MapsKt.mapOf(new Pair("message", truncateString), new Pair("isFatal", isFatal)))));
            TrackerController tracker = Snowplow.getDefaultTracker();
            if (tracker != null) {
                tracker.track(event);
            }
        }
    }

    public final void startLocationUpdates() {
        // Once registered, later calls do nothing.
        if (!this.updatesRequested) {
            try {
                // Looper.myLooper() delivers callbacks on the looper of the thread that calls this
                // method.
                this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.myLooper());
                // Set only on success, so a failed attempt can be retried on a later call.
                this.updatesRequested = true;
            } catch (SecurityException e) {
                Structured event = new Structured("failure", "start_location_updates");
                event.label = "Lost location permissions";
                TrackerController tracker = Snowplow.getDefaultTracker();
                if (tracker != null) {
                    tracker.track(event);
                }
            } catch (Exception e2) {
                e2.getMessage();
                String message = e2.getMessage();
                String truncateString = message != null ? StringExtensionsKt.truncateString(message, 2048) : null;
                Structured event = new Structured("failure", "start_location_updates");
                Boolean isFatal = Boolean.FALSE;
                event.entities(CollectionsKt.listOf(new SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/application_error/jsonschema/1-0-0", MapsKt.mapOf(new Pair("message", truncateString), new Pair("isFatal", isFatal)))));
                TrackerController tracker = Snowplow.getDefaultTracker();
                if (tracker != null) {
                    tracker.track(event);
                }
            }
        }
    }
}

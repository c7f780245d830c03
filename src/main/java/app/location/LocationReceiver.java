/*
 * Fused-location callback that forwards each delivered fix into the owning tracker's locationFlow,
 * where getUserLocation later reads it. Each result replaces the previous value, so the flow
 * always holds the newest fix received by either this callback or the one-shot request.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LocationReceiver extends LocationCallback {
    public final LocationTracker tracker;

    public LocationReceiver(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        MutableStateFlow locationFlow = tracker.locationFlow;
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        super.onLocationResult(locationResult);
        // The last location is preferred; the list is consulted only when it is null.
        Location lastLocation = locationResult.getLastLocation();
        if (lastLocation != null) {
            String locationString = lastLocation.toString();
            locationFlow.setValue(lastLocation);
            return;
        }
        List<Location> locations = locationResult.getLocations();
        Intrinsics.checkNotNullExpressionValue(locations, "getLocations(...)");
        // Falls back to the first listed location; if the list is empty too, the flow keeps its
        // old value.
        Location location = (Location) CollectionsKt.firstOrNull((List) locations);
        if (location != null) {
            String locationString = String.valueOf(location);
            locationFlow.setValue(location);
        }
    }
}

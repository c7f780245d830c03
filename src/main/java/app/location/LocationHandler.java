/*
 * Callback with two behaviours chosen by kind. Kind 0 handles a current-location result by
 * publishing a non-null Location into the tracker's locationFlow. Any other kind reads its
 * argument as a permission-granted Boolean and starts continuous updates when it is true. Both
 * paths return Unit.
 */
package app.location;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LocationHandler implements Function1 {
    public final int kind;
    public final LocationTracker tracker;

    public LocationHandler(LocationTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // Success callback of the current-location request
                Location location = (Location) o;
                String locationString = String.valueOf(location);
                if (location != null) {
                    MutableStateFlow locationFlow = tracker.locationFlow;
                    // Replaces the latest value that LocationTracker.getUserLocation reads; a null
                    // result leaves the previous fix in place.
                    locationFlow.setValue(location);
                }
                return Unit.INSTANCE;
            default:
                boolean permissionGranted = (Boolean) o;
                if (permissionGranted) {
                    // startLocationUpdates ignores repeated calls, so several grants register the
                    // callback only once.
                    tracker.startLocationUpdates();
                }
                return Unit.INSTANCE;
        }
    }
}

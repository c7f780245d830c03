package app.permissions.ui;

import android.content.Intent;

import com.fenvolix.zenlavio.ui.locationpermission.LocationPermissionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback for the location permission screen. Mode 0 routes on, and any other mode
 * opens the system location source settings.
 */
public final class LocationSourceAction implements Function0<Unit> {
    public final int mode;
    public final LocationPermissionFragment fragment;

    public LocationSourceAction(LocationPermissionFragment locationPermissionFragment, int mode) {
        this.mode = mode;
        fragment = locationPermissionFragment;
    }

    @Override
    public final Unit invoke() {
        int mode = this.mode;
        // Both branches return this same value.
        Unit result = Unit.INSTANCE;
        LocationPermissionFragment locationPermissionFragment = fragment;
        switch (mode) {
            case 0:
                locationPermissionFragment.navigateAfterPermission();
                break;
            default:
                locationPermissionFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
        }
        return result;
    }
}

package app.permissions.ui;

import android.content.Intent;

import com.fenvolix.zenlavio.ui.locationpermission.LocationPermissionFragment;

import mb.w_2;

import zb.a_2;

/**
 * Callback for the location permission screen. Mode 0 posts the proceed event, and any other mode
 * opens the system location source settings.
 */
public final class LocationSourceAction implements a_2 {
    public final int mode;
    public final LocationPermissionFragment fragment;

    public LocationSourceAction(LocationPermissionFragment locationPermissionFragment, int mode) {
        this.mode = mode;
        fragment = locationPermissionFragment;
    }

    @Override
    public final Object a() {
        int mode = this.mode;
        // Both branches return this same value; only mode 0 also posts it as the proceed event.
        w_2 result = w_2.a;
        LocationPermissionFragment locationPermissionFragment = fragment;
        switch (mode) {
            case 0:
                locationPermissionFragment.getViewModel().proceedEvent.post(result);
                break;
            default:
                locationPermissionFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
        }
        return result;
    }
}

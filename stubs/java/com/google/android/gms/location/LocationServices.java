// Stand-in for Google Play services location (com.google.android.gms:play-services-location),
// which needs Play services on a device: the entry point to the fused location client, whose
// fixes come from Android's LocationManager. Only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

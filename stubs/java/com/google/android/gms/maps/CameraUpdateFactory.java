// Stand-in for Google Play services maps' CameraUpdateFactory (play-services-maps). Only the
// members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom, 0.0f);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null, 0.0f);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(null, null, 1.0f);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(null, null, -1.0f);
    }
}

// Stand-in for Google Play services maps' CameraUpdate (play-services-maps): a new target and/or
// an absolute or relative zoom, within the real map's zoom range.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    final LatLng target;
    private final Float zoom;
    private final float zoomBy;

    CameraUpdate(LatLng target, Float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    float zoomFrom(float current) {
        float next = zoom != null ? zoom : current + zoomBy;
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next));
    }
}

// Stand-in for Google Play services maps' Projection (play-services-maps): Web Mercator, as the
// real map, with the camera target at the centre of the map view (256 dp tiles).
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final LatLng target;
    private final float zoom;
    private final View view;

    Projection(LatLng target, float zoom, View view) {
        this.target = target;
        this.zoom = zoom;
        this.view = view;
    }

    public Point toScreenLocation(LatLng location) {
        double worldSize = 256.0 * Math.pow(2.0, zoom) * view.getResources().getDisplayMetrics().density;
        double x = (worldX(location) - worldX(target)) * worldSize + view.getWidth() / 2.0;
        double y = (worldY(location) - worldY(target)) * worldSize + view.getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    private static double worldX(LatLng latLng) {
        return (latLng.longitude + 180.0) / 360.0;
    }

    private static double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }
}

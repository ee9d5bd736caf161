// Stand-in for Google Play services maps CameraUpdate: a camera move, applied by GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update on a map of the given size in pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (position != null) {
            return position;
        }
        if (width <= 2 * padding || height <= 2 * padding) {
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        }
        LatLng center = bounds.getCenter();
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360.0;
        }
        double ySpan = Math.abs(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude));
        // At zoom z the world is 256 * 2^z pixels wide (x over 360 degrees, y over 2 pi).
        double zoomX = lngSpan > 0 ? log2((width - 2.0 * padding) * 360.0 / (256.0 * lngSpan)) : 21.0;
        double zoomY = ySpan > 0 ? log2((height - 2.0 * padding) * 2.0 * Math.PI / (256.0 * ySpan)) : 21.0;
        float zoom = (float) Math.max(2.0, Math.min(21.0, Math.min(zoomX, zoomY)));
        // Keeps the current tilt and bearing here; Play services sets both to 0 for a bounds
        // update.
        return new CameraPosition(center, zoom, current.tilt, current.bearing);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}

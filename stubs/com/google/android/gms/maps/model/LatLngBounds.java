// Stand-in for Google Play services maps LatLngBounds: a south-west / north-east box, built from points.
package com.google.android.gms.maps.model;

/**
 * Only getCenter is offered, and the real class's contains and including methods are absent.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * There is no check here, whereas the real constructor throws IllegalArgumentException when
     * the south latitude exceeds the north latitude.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double west = southwest.longitude;
        double east = northeast.longitude;
        if (east < west) {
            east += 360.0;
        }
        double lng = (west + east) / 2.0;
        if (lng > 180.0) {
            lng -= 360.0;
        }
        return new LatLng((southwest.latitude + northeast.latitude) / 2.0, lng);
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
                return this;
            }
            boolean inside = west <= east ? (west <= lng && lng <= east) : (west <= lng || lng <= east);
            if (!inside) {
                // widen towards whichever side needs the smaller move
                double westMove = (west - lng + 360.0) % 360.0;
                double eastMove = (lng - east + 360.0) % 360.0;
                if (westMove < eastMove) {
                    west = lng;
                } else {
                    east = lng;
                }
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}

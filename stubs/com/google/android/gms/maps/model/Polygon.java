// Stand-in for Google Play services maps Polygon: a polygon drawn on a GoogleMap, giving back what was set.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<Polygon> owner;
    private final PolygonOptions options;

    /** Made by GoogleMap.addPolygon; owner is the map's polygon list. */
    public Polygon(PolygonOptions options, List<Polygon> owner) {
        this.owner = owner;
        this.options = options;
        owner.add(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public float getStrokeWidth() {
        return options.strokeWidth;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public void remove() {
        owner.remove(this);
    }
}

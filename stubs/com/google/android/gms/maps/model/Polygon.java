// Stand-in for Google Play services maps Polygon: a polygon drawn on a GoogleMap, keeping what was set.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {
    private final PolygonOptions options;

    /** Made by GoogleMap.addPolygon; owner is the map's polygon list. */
    public Polygon(PolygonOptions options, List<Polygon> owner) {
        this.options = options;
        owner.add(this);
    }
}

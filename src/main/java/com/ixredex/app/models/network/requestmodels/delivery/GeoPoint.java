/*
 * Latitude and longitude pair held as boxed Doubles, so either may be null.
 */
package com.ixredex.app.models.network.requestmodels.delivery;

public final class GeoPoint {
    public Double lat, lon;
}

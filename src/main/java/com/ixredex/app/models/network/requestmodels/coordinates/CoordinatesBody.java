/*
 * Plain latitude and longitude pair; the fields are primitive doubles, so unset values are zero.
 */
package com.ixredex.app.models.network.requestmodels.coordinates;

public final class CoordinatesBody {
    public double latitude;
    public double longitude;
}

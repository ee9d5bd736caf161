/*
 * One map point whose latitude and longitude Gson keeps as strings, read from keys lat and lon.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Location information encapsulated.
 */
public final class GeoCoordinate {

    @Expose
    @SerializedName("lat")
    public String lat;

    @Expose
    @SerializedName("lon")
    public String lon;
}

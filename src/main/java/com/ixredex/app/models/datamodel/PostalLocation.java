package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Container type holding a state, a zip code and Lat and Lon.
 */
public final class PostalLocation {

    @Expose
    @SerializedName("zip")
    public String zip;

    @Expose
    @SerializedName("state")
    public String state;

    /**
     * Here lat and lon are Doubles, while GeoCoordinate holds them as strings.
     */
    @Expose
    @SerializedName("lat")
    public Double lat;

    @Expose
    @SerializedName("lon")
    public Double lon;
}

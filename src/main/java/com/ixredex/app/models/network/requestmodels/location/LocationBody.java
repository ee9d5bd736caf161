/*
 * Gson body that carries a latitude and longitude as nullable Doubles together with a secret
 * string.
 */
package com.ixredex.app.models.network.requestmodels.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LocationBody {
    @Expose
    @SerializedName("lat")
    public Double lat;

    @Expose
    @SerializedName("lon")
    public Double lon;

    @Expose
    @SerializedName("zumeSecret")
    public String secret;
}

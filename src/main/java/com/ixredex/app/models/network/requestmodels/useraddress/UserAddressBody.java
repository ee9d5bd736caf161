/*
 * Gson body describing a user's address: email and user id, coordinates as nullable Doubles, a
 * source string, and zip, street, city and state.
 */
package com.ixredex.app.models.network.requestmodels.useraddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserAddressBody {
    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("user_id")
    public Integer userId;

    /**
     * These are boxed Doubles, so a missing position can be left null rather than zero.
     */
    @Expose
    @SerializedName("lat")
    public Double lat;

    @Expose
    @SerializedName("lon")
    public Double lon;

    @Expose
    @SerializedName("source")
    public String source;

    @Expose
    @SerializedName("zip")
    public String zip;

    @Expose
    @SerializedName("address1")
    public String address1;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("state")
    public String state;
}

/*
 * Holds a delivery estimate that Gson reads from the low and high JSON keys; the fields stay
 * package-private so Eta$$Parcelable can fill them directly.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Delivery estimate as a range of minutes.
 */
@Parcel
public class Eta {

    @SerializedName("low")
    @Expose
    Integer low;

    @SerializedName("high")
    @Expose
    Integer high;

    public Integer getLow() {
        return low;
    }

    public Integer getHigh() {
        return high;
    }
}

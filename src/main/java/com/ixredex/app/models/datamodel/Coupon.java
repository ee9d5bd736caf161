package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A coupon: its id, the code the user enters and its value in cents.
 */
@Parcel
public class Coupon {

    /**
     * Fields are boxed, so a key missing from the JSON leaves its getter returning null rather
     * than 0.
     */
    @SerializedName("id")
    @Expose
    Integer id;

    @SerializedName("code")
    @Expose
    String code;

    @SerializedName("value")
    @Expose
    Integer value;

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public Integer getValue() {
        return value;
    }
}

/*
 * Holds one day's open and close strings and a nullable in-service flag; Gson fills it from JSON,
 * and the package-private fields let Day$$Parcelable copy them directly.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Day {

    @Expose
    @SerializedName("open")
    String open;

    /**
     * The JSON key is "close"; the field name does not affect what Gson
     * reads.
     */
    @Expose
    @SerializedName("close")
    String close;

    /**
     * A boxed Boolean, so an absent in_service stays null rather than false.
     */
    @Expose
    @SerializedName("in_service")
    Boolean inService;

    public void setClose(String close) {
        this.close = close;
    }

    public void setInService(Boolean inService) {
        this.inService = inService;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public Boolean getInService() {
        return inService;
    }

    public String getClose() {
        return close;
    }

    public String getOpen() {
        return open;
    }
}

/*
 * Holds the service hours for a week as one Day per weekday, each filled by Gson from its
 * lowercase weekday JSON key; a weekday missing from the JSON stays null. The fields are
 * package-private so ServiceTimes$$Parcelable can read and write them directly, and there are
 * getters but no setters.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A kitchen's service hours, one Day per weekday.
 */
@Parcel
public class ServiceTimes {

    @SerializedName("sunday")
    @Expose
    Day sunday;

    @SerializedName("monday")
    @Expose
    Day monday;

    @SerializedName("tuesday")
    @Expose
    Day tuesday;

    @SerializedName("wednesday")
    @Expose
    Day wednesday;

    @SerializedName("thursday")
    @Expose
    Day thursday;

    @SerializedName("friday")
    @Expose
    Day friday;

    @SerializedName("saturday")
    @Expose
    Day saturday;

    public Day getSunday() {
        return sunday;
    }

    public Day getMonday() {
        return monday;
    }

    public Day getTuesday() {
        return tuesday;
    }

    public Day getWednesday() {
        return wednesday;
    }

    public Day getThursday() {
        return thursday;
    }

    public Day getFriday() {
        return friday;
    }

    public Day getSaturday() {
        return saturday;
    }
}

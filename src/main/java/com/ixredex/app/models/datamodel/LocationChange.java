/*
 * Holds a modification string and a location string; lacking @Expose, both are skipped by a Gson
 * set to require it.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * Utility Pojo for location changes.
 */
public class LocationChange {

    @SerializedName("modification")
    public String modification;

    @SerializedName("location")
    public String location;

}

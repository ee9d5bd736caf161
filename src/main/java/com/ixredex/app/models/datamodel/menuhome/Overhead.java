package com.ixredex.app.models.datamodel.menuhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * An overhead image of a product.
 */
@Parcel
public class Overhead {

    /**
     * Package-private so Overhead$$Parcelable can set and read it directly; Gson fills it from
     * "url".
     */
    @SerializedName("url")
    @Expose
    String url;
}

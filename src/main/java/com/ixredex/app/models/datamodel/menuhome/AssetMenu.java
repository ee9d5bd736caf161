package com.ixredex.app.models.datamodel.menuhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * An image of a product as shown in the menu list.
 */
@Parcel
public class AssetMenu {

    /**
     * Null when the JSON has no url key.
     */
    @SerializedName("url")
    @Expose
    String url;

    public String getUrl() {
        return url;
    }
}

package com.ixredex.app.models.datamodel.menuhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The image of a product on its details page.
 */
@Parcel
public class ProductDetailsPage {

    /**
     * Package-private so ProductDetailsPage$$Parcelable can set and read it directly; Gson fills
     * it from "url".
     */
    @SerializedName("url")
    @Expose
    String url;

    public String getUrl() {
        return url;
    }
}

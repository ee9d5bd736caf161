package com.ixredex.app.models.datamodel.menuhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The nutrition facts image of a product, sized for phones.
 */
@Parcel
public class NutritionFactsMobile {

    /**
     * Gson fills this from the JSON key "url"; it stays null when the key is absent.
     */
    @SerializedName("url")
    @Expose
    String url;

    public String getUrl() {
        return url;
    }
}

package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * One product of an order awaiting a dish score, with the inventory ids of its units.
 */
@Parcel
public class Inventory {

    @SerializedName("product_name")
    @Expose
    String productName;

    @SerializedName("asset_img_url")
    @Expose
    String assetImgUrl;

    /**
     * May be null or empty, and the parcel wrapper keeps the two apart.
     */
    @SerializedName("inventory_ids")
    @Expose
    List<Integer> inventoryIds;

    public String getProductName() {
        return productName;
    }

    public String getAssetImgUrl() {
        return assetImgUrl;
    }

    public List<Integer> getInventoryIds() {
        return inventoryIds;
    }
}

/*
 * Carries one product variant, with its id, serving size and asset link read from JSON through
 * Gson. It also holds the Item it belongs to, which has no JSON annotation and is attached through
 * setItem or setVariableValues.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.menuhome.Item;

import org.parceler.Parcel;

@Parcel
public class ProductVariable {

    @SerializedName("product_id")
    @Expose
    int productId;

    @SerializedName("serving_size")
    @Expose
    String servingSize;

    @SerializedName("asset_url")
    @Expose
    String assetUrl;

    Item item;

    /**
     * Copies productId, servingSize and assetUrl from var and links item. var must not be null,
     * and the Item is stored by reference as given.
     */
    public void setVariableValues(ProductVariable var, Item item) {
        this.assetUrl = var.getAssetUrl();
        this.productId = var.productId;
        this.servingSize = var.servingSize;
        this.item = item;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setAssetUrl(String assetUrl) {
        this.assetUrl = assetUrl;
    }

    public void setServingSize(String servingSize) {
        this.servingSize = servingSize;
    }

    public int getProductId() {
        return productId;
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public String getServingSize() {
        return servingSize;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }
}

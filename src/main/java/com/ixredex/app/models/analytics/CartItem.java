package com.ixredex.app.models.analytics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cart line in the "contents" of a Facebook app event.
 */
public final class CartItem {

    /**
     * The fields are private with no getters; they are read only when serialized.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    /**
     * The price is sent as text, exactly as given.
     */
    @Expose
    @SerializedName("item_price")
    private String itemPrice;

    public CartItem(int id, int quantity, String itemPrice) {
        this.id = id;
        this.quantity = quantity;
        this.itemPrice = itemPrice;
    }
}

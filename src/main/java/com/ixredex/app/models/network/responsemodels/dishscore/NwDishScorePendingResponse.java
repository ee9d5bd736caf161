/*
 * Parceler-annotated Gson model for a pending dish score: an order hash, an order date and an
 * inventory list, with plain getters and setters. The fields are package-private so
 * NwDishScorePendingResponse$$Parcelable in the same package can read and write them directly, and
 * its read method calls the public no-argument constructor.
 */
package com.ixredex.app.models.network.responsemodels.dishscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.Inventory;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class NwDishScorePendingResponse extends BaseResponse {

    @SerializedName("order_hash")
    @Expose
    String orderHash;
    @SerializedName("order_date")
    @Expose
    String orderDate;

    @SerializedName("inventory")
    @Expose
    List<Inventory> inventory;

    public NwDishScorePendingResponse() {
    }

    public String getOrderHash() {
        return orderHash;
    }

    public void setOrderHash(String orderHash) {
        this.orderHash = orderHash;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public List<Inventory> getInventory() {
        return inventory;
    }

    public void setInventory(List<Inventory> inventory) {
        this.inventory = inventory;
    }
}

/*
 * Gson checkout body that combines a secret and API version with the order map, a postal location,
 * a delivery address id as a string, a coupon and a credit id holder.
 */
package com.ixredex.app.models.network.requestmodels.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.IntegerIdHolder;
import com.ixredex.app.models.datamodel.PostalLocation;

import java.util.HashMap;

public final class CheckoutRequest {
    @Expose
    @SerializedName("zumeSecret")
    public String secret;

    @Expose
    @SerializedName("apiVersion")
    public Integer apiVersion;

    /**
     * Gson writes map keys as JSON property names, so these Integer keys appear as strings in the
     * output.
     */
    @Expose
    @SerializedName("order")
    public HashMap<Integer, Integer> order;

    @Expose
    @SerializedName("address")
    public PostalLocation address;

    @Expose
    @SerializedName("delivery_address_id")
    public String deliveryAddressId;

    @Expose
    @SerializedName("coupon")
    public String coupon;

    @Expose
    @SerializedName("credit")
    public IntegerIdHolder credit;
}

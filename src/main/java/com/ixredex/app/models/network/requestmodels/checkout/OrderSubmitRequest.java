/*
 * Gson body for submitting an order with the API version, delivery address id, position, platform,
 * the order map, a CardPayment, an integer handoff type and opt-in value, credit and coupon.
 */
package com.ixredex.app.models.network.requestmodels.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.IntegerIdHolder;

import java.util.HashMap;

public final class OrderSubmitRequest {
    @Expose
    @SerializedName("apiVersion")
    public Integer apiVersion;

    /**
     * This is an Integer here, while CheckoutRequest sends the same key as a String.
     */
    @Expose
    @SerializedName("delivery_address_id")
    public Integer deliveryAddressId;

    /**
     * Coordinates go out as strings here, unlike the Double fields of LocationBody and
     * UserAddressBody.
     */
    @Expose
    @SerializedName("lat")
    public String lat;

    @Expose
    @SerializedName("lon")
    public String lon;

    @Expose
    @SerializedName("platform")
    public String platform;

    @Expose
    @SerializedName("order")
    public HashMap<Integer, Integer> order;

    @Expose
    @SerializedName("payment")
    public CardPayment payment;

    @Expose
    @SerializedName("handoff_type")
    public Integer handoffType;

    @Expose
    @SerializedName("starship_opt_in")
    public Integer starshipOptIn;

    @Expose
    @SerializedName("credit")
    public IntegerIdHolder credit;

    @Expose
    @SerializedName("coupon")
    public String coupon;
}

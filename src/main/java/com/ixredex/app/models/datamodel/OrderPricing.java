/*
 * Gson model of an order's price breakdown; subtotal and total arrive as doubles but are read
 * through getters that round them to whole numbers.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pricing breakdown of an order.
 */
public final class OrderPricing {

    /**
     * Private so callers go through getSubtotal, which rounds; a JSON value of 12.5 comes back as
     * 13.
     */
    @Expose
    @SerializedName("subtotal")
    private Double subtotal;

    @Expose
    @SerializedName("total")
    private Double total;
    @Expose
    @SerializedName("tax")
    public Integer tax;
    @Expose
    @SerializedName("items")
    private List<Object> items = null;
    @Expose
    @SerializedName("delivery_fee")
    public Integer deliveryFee;
    @Expose
    @SerializedName("credit_value")
    public Integer creditValue;
    @Expose
    @SerializedName("coupon")
    public String coupon;
    /**
     * These are primitives, so a missing key leaves false or 0 instead of null.
     */
    @Expose
    @SerializedName("coupon_is_deal")
    public boolean couponIsDeal;
    @Expose
    @SerializedName("coupon_value")
    public int couponValue;
    @Expose
    @SerializedName("is_starship_eligible")
    public boolean isStarshipEligible;
    @Expose
    @SerializedName("eta_range")
    public Eta etaRange;
    @Expose
    @SerializedName("deal_valid")
    public boolean dealValid;

    /**
     * Math.round gives a long that is cast to int; null stays null, and 1999.49 yields 1999.
     */
    public Integer getSubtotal() {
        if(subtotal != null) {
            return (int) Math.round(subtotal);
        } else {
            return null;
        }
    }

    public Integer getTotal() {
        if(total != null) {
            return (int) Math.round(total);
        } else {
            return null;
        }
    }
}

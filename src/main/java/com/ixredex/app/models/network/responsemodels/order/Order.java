/*
 * Gson model for one order in an order list. It maps snake_case JSON keys onto public fields, with
 * amounts as boxed integers, the ordered items as a string-to-integer map, a nested address and a
 * list of name holders.
 */
package com.ixredex.app.models.network.responsemodels.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.Address;

import java.util.List;
import java.util.Map;

public final class Order
{

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("user_id")
    @Expose
    public Integer userId;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("subtotal")
    @Expose
    public Integer subtotal;
    @SerializedName("tax")
    @Expose
    public Integer tax;
    @SerializedName("coupon_value")
    @Expose
    public Integer couponValue;
    @SerializedName("credit_value")
    @Expose
    public Integer creditValue;
    @SerializedName("refund_value")
    @Expose
    public Integer refundValue;
    @SerializedName("items_ordered")
    @Expose
    public Map<String, Integer> itemsOrdered;
    /**
     * Unlike the other keys here, this one is camelCase, so the JSON must spell it exactly this
     * way.
     */
    @SerializedName("deliveryAddress")
    @Expose
    public Address deliveryAddress;
    @SerializedName("inventory")
    @Expose
    public List<OrderName> inventory;

    public Order()
    {
        inventory = null;
    }
}

/*
 * Gson model extending the base response with the list of orders under "orders". The list stays
 * null when the key is absent.
 */
package com.ixredex.app.models.network.responsemodels.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

import java.util.List;

public final class OrdersResponse extends BaseResponse
{

    public OrdersResponse()
    {
        orders = null;
    }

    @SerializedName("orders")
    @Expose
    public List<Order> orders;
}

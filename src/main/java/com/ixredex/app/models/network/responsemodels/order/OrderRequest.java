/*
 * Gson model extending the base response. It carries an order id holder and a string-to-integer
 * product map, read from the "order" and "products" keys.
 */
package com.ixredex.app.models.network.responsemodels.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

import java.util.HashMap;

public final class OrderRequest extends BaseResponse
{

    public OrderRequest()
    {
        order = null;
        products = null;
    }

    @SerializedName("order")
    @Expose
    public OrderIdHolder order;
    @SerializedName("products")
    @Expose
    public HashMap<String, Integer> products;
}

/*
 * Gson wrapper holding just an order's numeric id from the "id" key.
 */
package com.ixredex.app.models.network.responsemodels.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class OrderIdHolder
{

    @SerializedName("id")
    @Expose
    public Integer id;

    public OrderIdHolder()
    {
    }
}

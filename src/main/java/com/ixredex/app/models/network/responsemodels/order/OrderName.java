/*
 * Gson holder for one "name" string; Order's inventory list is made of these.
 */
package com.ixredex.app.models.network.responsemodels.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class OrderName
{

    @SerializedName("name")
    @Expose
    public String name;

    public OrderName()
    {
    }
}

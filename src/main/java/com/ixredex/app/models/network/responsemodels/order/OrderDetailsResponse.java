/*
 * Gson response body that adds one pricing object, read from the "details" key, to what the shared
 * base response carries.
 */
package com.ixredex.app.models.network.responsemodels.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.OrderPricing;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class OrderDetailsResponse extends BaseResponse
{

    @SerializedName("details")
    @Expose
    public OrderPricing details;

    public OrderDetailsResponse()
    {
    }
}

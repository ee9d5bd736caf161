/*
 * Gson target whose "order" JSON object is parsed into an NwOrderDetailsResponse; the field stays
 * null when the key is absent.
 */
package com.ixredex.app.models.network.responsemodels.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.network.responsemodels.BaseResponse;
import com.ixredex.app.models.network.responsemodels.order.NwOrderDetailsResponse;

public final class OrderResponse extends BaseResponse {
	@SerializedName("order")
	@Expose
	public NwOrderDetailsResponse order;
}

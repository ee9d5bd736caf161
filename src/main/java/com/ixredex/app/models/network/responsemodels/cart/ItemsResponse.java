/*
 * Reads the "items" array into RedisKeyValue entries. The field starts null, so callers must check
 * for null when the key is absent.
 */
package com.ixredex.app.models.network.responsemodels.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.RedisKeyValue;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

import java.util.List;

public final class ItemsResponse extends BaseResponse {
	@SerializedName("items")
	@Expose
	public List<RedisKeyValue> items = null;
}

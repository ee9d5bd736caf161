/*
 * Reads a single "variable" string from a response, on top of the fields BaseResponse maps.
 */
package com.ixredex.app.models.network.responsemodels.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class VariableResponse extends BaseResponse {
	@SerializedName("variable")
	@Expose
	public String variable;
}

/*
 * Reads the "token" string from a response; the class is not final, so ExtendedTokenResponse
 * inherits this field.
 */
package com.ixredex.app.models.network.responsemodels.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public class TokenResponse extends BaseResponse {
	@SerializedName("token")
	@Expose
	public String token;
}

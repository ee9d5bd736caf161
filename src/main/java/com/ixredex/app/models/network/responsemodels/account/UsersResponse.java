/*
 * Reads the "user" JSON array into a list of UserProfile objects. The list starts empty, so a
 * reply without that key yields no users rather than null.
 */
package com.ixredex.app.models.network.responsemodels.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public final class UsersResponse extends BaseResponse {
	@SerializedName("user")
	@Expose
	public List<UserProfile> users = new ArrayList<>();

}
